package com.dorratec.chaishu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A subject group for imitation, with the subjects that belong to it.
 */
public class ImitationDictionBean implements Serializable {
    private String name;
    private List<String> children;

    public String getName() {
        return name;
    }

    public List<String> getChildren() {
        return children;
    }
}
