/*
 * Models one filter condition as JSON fields: a serial number, two start strings, a property name,
 * an operator code, a value, a data type code and two end strings. Each field has a getter and
 * setter, except PROPERTY_VALUE. That field is write-only and takes either a String or an Integer
 * through two overloads. The codes are stored as given and not interpreted here.
 */
package com.app.wrench.autheneticationapp.Model.NucleusBaseClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterCriteria {

    /**
     * Boxed so it can stay null. With Gson's default settings, a null field is left out of the
     * JSON entirely.
     */
    @SerializedName("SL_NO")
    @Expose
    private Integer SL_NO;
    /**
     * The start and end strings are plain text, with no check that starts and ends match in count
     * or content.
     */
    @SerializedName("CONDITION_START1")
    @Expose
    private String CONDITION_START1;
    @SerializedName("CONDITION_START2")
    @Expose
    private String CONDITION_START2;
    @SerializedName("PROPERTY")
    @Expose
    private String PROPERTY;
    /**
     * Boxed integer code; any value is accepted, and null is left out when serialized under Gson's
     * defaults.
     */
    @SerializedName("OPERATOR")
    @Expose
    private Integer OPERATOR;
    /**
     * Declared as Object, so it holds whichever type the last setter stored. Gson writes it by
     * runtime type: a String becomes a JSON string and an Integer a JSON number.
     */
    @SerializedName("PROPERTY_VALUE")
    @Expose
    private Object PROPERTY_VALUE;
    @SerializedName("DATA_TYPE")
    @Expose
    private Integer DATA_TYPE;
    @SerializedName("CONDITION_END1")
    @Expose
    private String  CONDITION_END1;
    @SerializedName("CONDITION_END2")
    @Expose
    private String  CONDITION_END2;


    public Integer getSL_NO() {
        return SL_NO;
    }

    public void setSL_NO(Integer SL_NO) {
        this.SL_NO = SL_NO;
    }

    public String getCONDITION_START1() {
        return CONDITION_START1;
    }

    public void setCONDITION_START1(String CONDITION_START1) {
        this.CONDITION_START1 = CONDITION_START1;
    }

    public String getCONDITION_START2() {
        return CONDITION_START2;
    }

    public void setCONDITION_START2(String CONDITION_START2) {
        this.CONDITION_START2 = CONDITION_START2;
    }

    public String getPROPERTY() {
        return PROPERTY;
    }

    public void setPROPERTY(String PROPERTY) {
        this.PROPERTY = PROPERTY;
    }

    public Integer getOPERATOR() {
        return OPERATOR;
    }

    public void setOPERATOR(Integer OPERATOR) {
        this.OPERATOR = OPERATOR;
    }


    /**
     * Calling setPROPERTY_VALUE(null) does not compile, because it matches both this overload and
     * the Integer one; cast the null to pick one.
     */
    public void setPROPERTY_VALUE(String PROPERTY_VALUE) {
        this.PROPERTY_VALUE = PROPERTY_VALUE;
    }


    /**
     * Replaces any earlier String value, since both overloads write the same field.
     */
    public void setPROPERTY_VALUE(Integer PROPERTY_VALUE) {
        this.PROPERTY_VALUE = PROPERTY_VALUE;
    }

    public Integer getDATA_TYPE() {
        return DATA_TYPE;
    }

    public void setDATA_TYPE(Integer DATA_TYPE) {
        this.DATA_TYPE = DATA_TYPE;
    }

    public String getCONDITION_END1() {
        return CONDITION_END1;
    }

    public void setCONDITION_END1(String CONDITION_END1) {
        this.CONDITION_END1 = CONDITION_END1;
    }

    public String getCONDITION_END2() {
        return CONDITION_END2;
    }

    public void setCONDITION_END2(String CONDITION_END2) {
        this.CONDITION_END2 = CONDITION_END2;
    }
}
