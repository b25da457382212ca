/*
 * Entity stored through the LitePalSupport base, holding a long id and plain public String fields;
 * since it is Serializable, instances can be passed as extras.
 */
package com.zenreria.zdzq.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class PlantModel extends LitePalSupport implements Serializable {
    public long id;
    public String name;
    public String img;
    public String type;
    public String families;
    public String period;
    public String peculiarity;
    public String difficulty;
    public String video;
    public String html;
}
