/*
 * One video row, seeded from videos.json and read back by type on the home screen. The public
 * fields are what LitePal stores and Gson fills; the getters only return them.
 */
package com.zenreria.zdzq.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * Fields are persisted by LitePal; Serializable lets instances travel in an Intent or Bundle.
 */
public class VideoModel extends LitePalSupport implements Serializable {
    public long id;
    public String imgUrl;
    public String content;
    public String videoUrl;
    /**
     * Compared as text by MainActivity's query: "1" fills the first list and "2" the second.
     */
    public String type;

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getContent() {
        return content;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getType() {
        return type;
    }
}
