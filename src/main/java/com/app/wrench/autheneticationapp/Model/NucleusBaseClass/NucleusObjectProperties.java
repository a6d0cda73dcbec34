/*
 * Pairs a PROPERTY name with a value. Both fields are write-only and have no Gson annotations.
 */
package com.app.wrench.autheneticationapp.Model.NucleusBaseClass;

public class NucleusObjectProperties {


    private String PROPERTY;
    /**
     * Object, so it holds a String, an Integer or an int[], depending on which overload ran last;
     * each call replaces the previous value.
     */
    private Object PROPERTY_VALUE;

    public void setPROPERTY(String PROPERTY) {
        this.PROPERTY = PROPERTY;
    }


    public void setPROPERTY_VALUE(String PROPERTY_VALUE) {
        this.PROPERTY_VALUE = PROPERTY_VALUE;
    }


    /**
     * The int argument is autoboxed to Integer when stored.
     */
    public void setPROPERTY_VALUE(int PROPERTY_VALUE) {
        this.PROPERTY_VALUE = PROPERTY_VALUE;
    }


    /**
     * The array is stored by reference, so later changes to the caller's array show up here.
     */
    public void setPROPERTY_VALUE(int[] PROPERTY_VALUE) {
        this.PROPERTY_VALUE = PROPERTY_VALUE;
    }


}
