/*
 * Describes one list entry with a title, a subtitle and an Android drawable resource id stored in
 * pic. getTeQuanList returns a fixed set of eight entries, each with its own icon. The no-arg
 * constructor leaves both strings null and pic at 0.
 */
package com.dorratec.chaishu.bean;

import com.dorratec.chaishu.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VipTeQuanBean implements Serializable {

    private String title;
    private String subTitle;
    private int pic;

    public VipTeQuanBean() {}

    public VipTeQuanBean(String title, String subTitle, int pic) {
        this.title = title;
        this.subTitle = subTitle;
        this.pic = pic;
    }

    /**
     * Builds a new ArrayList with eight entries in a fixed order on every call. Each entry pairs
     * its texts with an R.mipmap resource id, so a new entry needs a matching icon resource before
     * it will compile.
     */
    public static List<VipTeQuanBean> getTeQuanList() {
        List<VipTeQuanBean> list = new ArrayList<>();
        list.add(new VipTeQuanBean("一键拆书", "超长篇小说一键拆书", R.mipmap.icon_vip_tequan_yjcs));
        list.add(new VipTeQuanBean("一键仿写", "整本小说细纲一键仿写", R.mipmap.icon_vip_tequan_yjfx));
        list.add(new VipTeQuanBean("爽点剧情", "一键扩写爽点剧情", R.mipmap.icon_vip_tequan_sdjq));
        list.add(new VipTeQuanBean("专属写作辅助", "专属写作辅导功能畅用", R.mipmap.icon_vip_tequan_xzfz));
        list.add(new VipTeQuanBean("更优质结果", "更优模型，质量更优", R.mipmap.icon_vip_tequan_yzjg));
        list.add(new VipTeQuanBean("不限次数", "除一键拆书/一键仿写，其他功能不限次数和字符", R.mipmap.icon_vip_tequan_bxcs));
        list.add(new VipTeQuanBean("全解锁", "所有功能全解锁", R.mipmap.icon_vip_tequan_qjs));
        list.add(new VipTeQuanBean("专属客服", "一对一专属客服", R.mipmap.icon_vip_tequan_zskf));
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }
}
