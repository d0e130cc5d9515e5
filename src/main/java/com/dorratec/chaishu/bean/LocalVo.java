/*
 * Holds one list item: display text, an optional value string, and Android drawable and string
 * resource ids. Its constructors each fill a different subset of these fields, so unset ints stay
 * 0 and unset strings stay null. Three static factories build fresh item lists. Equality, hashing
 * and toString use only the text field, so two items with the same text but different ids or
 * values compare equal.
 */
package com.dorratec.chaishu.bean;

import com.dorratec.chaishu.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class LocalVo implements Serializable {
    private String string;
    private String value;
    private int drawableId;
    private int stringId;

    public LocalVo() {
    }

    public LocalVo(String string) {
        this.string = string;
    }

    public LocalVo(int drawableId, String string) {
        this.drawableId = drawableId;
        this.string = string;
    }

    public LocalVo(int drawableId, int stringId, String string) {
        this.drawableId = drawableId;
        this.stringId = stringId;
        this.string = string;
    }

    public LocalVo(int drawableId, String string,String value) {
        this.drawableId = drawableId;
        this.string = string;
        this.value = value;
    }
    public LocalVo(String string,String value) {
        this.string = string;
        this.value = value;
    }
    public LocalVo(String string,String value, int drawableId) {
        this.drawableId = drawableId;
        this.string = string;
        this.value = value;
    }
    /**
     * This constructor takes stringId first and drawableId second, the reverse of the order in the
     * three- and four-argument int constructors. Both are int, so swapped arguments still compile
     * and set the wrong ids.
     */
    public LocalVo(int stringId, int drawableId) {
        this.stringId = stringId;
        this.drawableId = drawableId;
    }

    public LocalVo(int drawableId, int stringId, String string, String value) {
        this.drawableId = drawableId;
        this.stringId = stringId;
        this.string = string;
        this.value = value;
    }

    /**
     * Each factory wraps Arrays.asList in a new ArrayList, so the returned list can grow or
     * shrink. Every call also creates new item objects.
     */
    public static List<LocalVo> getExampleData() {
        return new ArrayList<>(Arrays.asList(new LocalVo("全部"),
                new LocalVo("男频"),
                new LocalVo("女频")));
    }

    public static List<LocalVo> getPersonSettingData() {
        return new ArrayList<>(Arrays.asList(new LocalVo(R.mipmap.icon_person_lxkf, "联系客服"),
                new LocalVo(R.mipmap.icon_person_gmjl, "购买记录"),
                new LocalVo(R.mipmap.icon_person_yhxy, "用户协议"),
                new LocalVo(R.mipmap.icon_person_yszc, "隐私政策")));
    }

    /**
     * Only the first entry sets value. The other two keep value null.
     */
    public static List<LocalVo> getPersonSubSettingData() {
        return new ArrayList<>(Arrays.asList(new LocalVo(R.mipmap.icon_person_pcurl, "PC端链接","https://pc.app.example"),
                new LocalVo(R.mipmap.icon_person_jbyj, "意见反馈"),
                new LocalVo(R.mipmap.icon_person_setting, "设置")));
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public int getStringId() {
        return stringId;
    }

    public void setStringId(int stringId) {
        this.stringId = stringId;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the text field itself, so the result is null for items built only from resource ids.
     */
    @Override
    public String toString() {
        return string;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Because this compares getClass, an instance of a subclass never equals a plain LocalVo,
        // even when the text matches.
        if (o == null || getClass() != o.getClass()) return false;

        LocalVo localVo = (LocalVo) o;
        return Objects.equals(string, localVo.string);
    }

    @Override
    public int hashCode() {
        return Objects.hash(string);
    }
}
