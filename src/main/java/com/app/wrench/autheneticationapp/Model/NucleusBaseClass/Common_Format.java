package com.app.wrench.autheneticationapp.Model.NucleusBaseClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One field of a Nucleus record: its name, its value as text, and its value type (0 for an
 * integer).
 */
public class Common_Format {

    @SerializedName("FieldName")
    @Expose
    private String FieldName;
    @SerializedName("Value")
    @Expose
    private String Value;
    @SerializedName("ValueType")
    @Expose
    private int ValueType;

    public String getFieldName() {
        return FieldName;
    }

    public String getValue() {
        return Value;
    }

    public int getValueType() {
        return ValueType;
    }
}
