/*
 * Gson fills the fields by reflection from JSON keys equal to the field names, since there are no
 * setters or annotations. Renaming a field therefore breaks reading both fresh replies and the
 * stored profile, whose fields UpdataUtils changes by the same names. All values, numbers
 * included, are kept as text.
 */
package com.lanritia.lxkj.common.base;

/**
 * Reply of engineeruserinfo: the engineer's profile, kept as JSON under "KEY_UserInfoEntity".
 */
public class UserInfoEntity extends BaseBean {

    /**
     * Null when the reply has no dataobject, because Gson leaves absent fields unset.
     */
    private DataobjectBean dataobject;

    public DataobjectBean getDataobject() {
        return dataobject;
    }

    /**
     * Static, so Gson can build it without an enclosing UserInfoEntity.
     */
    public static class DataobjectBean {
        /**
         * Every field is a String; Gson stores a JSON number given here as its text, so 4.5 reads
         * as "4.5".
         */
        private String nickname;
        private String engineerstar;
        private String icon;
        private String phone;
        private String paypassword;
        private String sex;
        private String age;
        private String realname;
        private String companyname;
        private String inid;
        private String industrys;
        private String workingyears;
        private String isauth;
        private String authreason;
        private String invitationcode;
        /**
         * The four balances are separate texts; any of them may be null, and Double.parseDouble
         * throws on null or "", so check before doing arithmetic.
         */
        private String balance;
        private String balance1;
        private String balance2;
        private String balance3;
        private String integrals;
        private String addressid;

        public String getNickname() {
            return nickname;
        }

        public String getEngineerstar() {
            return engineerstar;
        }

        public String getIcon() {
            return icon;
        }

        public String getPhone() {
            return phone;
        }

        public String getPaypassword() {
            return paypassword;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getRealname() {
            return realname;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getInid() {
            return inid;
        }

        public String getIndustrys() {
            return industrys;
        }

        public String getWorkingyears() {
            return workingyears;
        }

        public String getIsauth() {
            return isauth;
        }

        public String getAuthreason() {
            return authreason;
        }

        public String getInvitationcode() {
            return invitationcode;
        }

        public String getBalance() {
            return balance;
        }

        public String getBalance1() {
            return balance1;
        }

        public String getBalance2() {
            return balance2;
        }

        public String getBalance3() {
            return balance3;
        }

        public String getIntegrals() {
            return integrals;
        }

        public String getAddressid() {
            return addressid;
        }
    }
}
