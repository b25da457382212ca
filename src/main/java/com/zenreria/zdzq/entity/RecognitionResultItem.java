/*
 * Gson fills these private fields by name from the service's JSON. A key absent from the JSON
 * leaves its field null, and the getter returns that null.
 */
package com.zenreria.zdzq.entity;

/**
 * One answer of the recognition service, read from its JSON.
 */
public class RecognitionResultItem {
    private String keyword;
    private String root;
    private String baikeInfo;

    public String getKeyword() {
        return keyword;
    }

    public String getRoot() {
        return root;
    }

    public String getBaikeInfo() {
        return baikeInfo;
    }
}
