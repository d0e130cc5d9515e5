/*
 * Holds a title and content text pair. getQuestionList builds the fixed set of four such pairs
 * that the code defines inline.
 */
package com.dorratec.chaishu.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImitationQuestionBean implements Serializable {
    private String title;
    private String content;

    /**
     * Leaves title and content null until the setters run.
     */
    public ImitationQuestionBean() {}

    public ImitationQuestionBean(String title, String content) {
        this.title = title;
        this.content = content;
    }


    /**
     * Builds a new ArrayList with the same four entries in the same order on each call. A caller
     * can change the returned list without affecting later calls.
     */
    public static List<ImitationQuestionBean> getQuestionList() {
        List<ImitationQuestionBean> questionBeans = new ArrayList<>();
        questionBeans.add(new ImitationQuestionBean("效率倍增", "告别从零构思，高效搭建专属故事框架。"));
        questionBeans.add(new ImitationQuestionBean("结构适配", "对齐优质逻辑，融入个人设定，原创性拉满。"));
        questionBeans.add(new ImitationQuestionBean("灵活可控", "风格、冲突随心调，完全贴合你的创作想法。"));
        questionBeans.add(new ImitationQuestionBean("降低门槛", "新手有参考，老手省时间，专注打磨精品内容。"));
        return questionBeans;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
