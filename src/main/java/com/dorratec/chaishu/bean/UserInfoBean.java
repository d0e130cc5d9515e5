package com.dorratec.chaishu.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The signed-in user. member, coupon and unite are null when the account has none.
 */
public class UserInfoBean implements Serializable {
    private long id;
    private String nickname;
    private String avatar;
    private long giveTokens;
    private Member member;
    private Coupon coupon;
    private Unite unite;
    private boolean push;

    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getGiveTokens() {
        return giveTokens;
    }

    public Member getMember() {
        return member;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public Unite getUnite() {
        return unite;
    }

    /**
     * Whether the account receives push messages (the switch in the settings).
     */
    public boolean isPush() {
        return push;
    }

    /**
     * Membership and character balance. A VIP sees tokens plus thailTokens as the balance.
     */
    public static class Member implements Serializable {
        private boolean vip;
        private String memberName;
        private String memberRemark;
        private String vipDate;
        private long tokens;
        private long thailTokens;

        public boolean isVip() {
            return vip;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberRemark() {
            return memberRemark;
        }

        public String getVipDate() {
            return vipDate;
        }

        public long getTokens() {
            return tokens;
        }

        public long getThailTokens() {
            return thailTokens;
        }
    }

    /**
     * A coupon of the user.
     */
    public static class Coupon implements Serializable {
        private long id;
        private String title;
        private BigDecimal amount;
        private String vld;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public String getVld() {
            return vld;
        }
    }

    /**
     * A gift the user can claim by its id.
     */
    public static class Unite implements Serializable {
        private long id;

        public long getId() {
            return id;
        }
    }
}
