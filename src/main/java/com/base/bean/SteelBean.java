/*
 * Persisted row type: extending SugarRecord gives it an ID and save and query support, and its six
 * string fields become the columns of the STEEL_BEAN table that FirstFragment pages through. The
 * class has getters but no setters, so a row's values are fixed when it is constructed.
 */
package com.base.bean;

import com.orm.SugarRecord;

/**
 * One steel product row: name, grade, size and price, with the 河北 and 山西 prices.
 */
public class SteelBean extends SugarRecord {
    private String strSubTitle1;
    private String strSubTitle2;
    private String strSubTitle3;
    private String strSubTitle4;
    private String strMainTitle;
    private String strMainTitle2;

    /**
     * SugarRecord needs this no-argument constructor to build instances when it reads rows back.
     */
    public SteelBean() {
    }

    public SteelBean(String strSubTitle1, String strSubTitle2, String strSubTitle3, String strSubTitle4,
                     String strMainTitle, String strMainTitle2) {
        this.strSubTitle1 = strSubTitle1;
        this.strSubTitle2 = strSubTitle2;
        this.strSubTitle3 = strSubTitle3;
        this.strSubTitle4 = strSubTitle4;
        this.strMainTitle = strMainTitle;
        this.strMainTitle2 = strMainTitle2;
    }

    public String getStrSubTitle1() {
        return strSubTitle1;
    }

    public String getStrSubTitle2() {
        return strSubTitle2;
    }

    public String getStrSubTitle3() {
        return strSubTitle3;
    }

    public String getStrSubTitle4() {
        return strSubTitle4;
    }

    public String getStrMainTitle() {
        return strMainTitle;
    }

    public String getStrMainTitle2() {
        return strMainTitle2;
    }
}
