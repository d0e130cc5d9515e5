package com.dorratec.chaishu.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A membership or character-pack package. rights is the markdown text of its privileges;
 * coupon is the discount text, empty when none applies.
 */
public class VipTaoCanBean implements Serializable {
    private long id;
    private String type;
    private String typeName;
    private String name;
    private String description;
    private String tag;
    private BigDecimal price;
    private BigDecimal originalCost;
    private String coupon;
    private String rights;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getTag() {
        return tag;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getOriginalCost() {
        return originalCost;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getRights() {
        return rights;
    }
}
