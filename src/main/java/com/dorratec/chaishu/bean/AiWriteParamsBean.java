package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * One input of a writing tool. paramType is one of WriteViewUtils.type; for a select,
 * placeholder holds the choices separated by commas, for a length it holds the upper bound.
 */
public class AiWriteParamsBean implements Serializable {
    private String paramKey;
    private String paramName;
    private String paramType;
    private String placeholder;
    private int maxLength;

    public AiWriteParamsBean() {
    }

    public AiWriteParamsBean(String paramKey, String paramName) {
        this.paramKey = paramKey;
        this.paramName = paramName;
    }

    public String getParamKey() {
        return paramKey;
    }

    public String getParamName() {
        return paramName;
    }

    public String getParamType() {
        return paramType;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }
}
