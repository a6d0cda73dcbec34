package com.app.wrench.autheneticationapp.Model.NucleusBaseClass;

public class NucleusObjectProperties {


    private String PROPERTY;
    private Object PROPERTY_VALUE;

    public void setPROPERTY(String PROPERTY) {
        this.PROPERTY = PROPERTY;
    }


    public void setPROPERTY_VALUE(String property_name) {
        this.PROPERTY_VALUE = property_name;
    }


    public void setPROPERTY_VALUE(int property_name) {
        this.PROPERTY_VALUE = property_name;
    }


    /**
     * An int[] value is written as a JSON array. A bare null argument is ambiguous between String
     * and int[] and won't compile.
     */
    public void setPROPERTY_VALUE(int[] property_name) {
        this.PROPERTY_VALUE = property_name;
    }


}
