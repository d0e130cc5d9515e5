package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * A newer app version. compel marks an update the user cannot skip.
 */
public class UpdateEntity implements Serializable {
    private String versionName;
    private String description;
    private boolean compel;

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public boolean isCompel() {
        return compel;
    }
}
