package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * A book uploaded for splitting, as the book list and detail screens read it. status is null
 * when the server sends none. ver 0 marks a book of the old version.
 */
public class ChaiShuListBean implements Serializable {
    private long id;
    private long logId;
    private String title;
    private String cover;
    private int chapter;
    private long totalWord;
    private int apartCount;
    private int ver;
    private Integer status;
    private String uploadTime;
    private String createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLogId() {
        return logId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public int getChapter() {
        return chapter;
    }

    public long getTotalWord() {
        return totalWord;
    }

    public int getApartCount() {
        return apartCount;
    }

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public String getCreateTime() {
        return createTime;
    }
}
