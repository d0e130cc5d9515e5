/*
 * Carries a search key and an optional type. Creating it with one argument leaves searchType null.
 * The two-argument constructor is private, so a typed search can be built only through
 * getInstance(key, type).
 */
package com.dorratec.chaishu.bean;

public class MessageSearch {

    public String searchKey;

    public String searchType;

    public static MessageSearch getInstance(String searchKey) {
        return new MessageSearch(searchKey);
    }

    public static MessageSearch getInstance(String searchKey, String searchType) {
        return new MessageSearch(searchKey, searchType);
    }

    public MessageSearch(String searchKey) {
        this.searchKey = searchKey;
    }


    private MessageSearch(String searchKey, String searchType) {
        this.searchKey = searchKey;
        this.searchType = searchType;
    }
}
