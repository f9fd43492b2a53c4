package de.talnolor.hci.model;

import de.talnolor.a.a.DefaultValue;
import de.talnolor.a.a.Field;
import de.talnolor.a.a.Since;

/**
 * Holds plain double readings. No unit or range is checked, and negative or fractional values are
 * stored as given.
 */
public class  HCIEco {
    public HCIEco() {
        super();
    }

    /**
     * CO2
     */
    @DefaultValue("0")
    @Field
    private double co2 = 0;
    /**
     * Particulates
     */
    @Field
    @Since(value = 1.1)
    private double part = 0;
    /**
     * Particulates Verifier
     */
    @Field
    @Since(value = 1.1)
    private double partV = 0;
    /**
     * non-methane hydrocarbons
     */
    @Field
    @Since(value = 1.1)
    private double nmhc = 0;
    /**
     * nitrogen oxide
     */
    @Field
    @Since(value = 1.1)
    private double nox = 0;
    /**
     * Prime
     */
    @Field
    @Since(value = 1.1)
    private double prime = 0;
    @Field
    @Since(value = 1.1)
    private double so2 = 0;

    /**
     * Gets the value of the co2 property.
     */
    public double getCo2() {
        return co2;
    }

    /**
     * Sets the value of the co2 property.
     */
    public void setCo2(double value) {
        this.co2 = value;
    }

    /**
     * Gets the value of the part property.
     */
    public double getPart() {
        return part;
    }

    /**
     * Sets the value of the part property.
     */
    public void setPart(double value) {
        this.part = value;
    }

    /**
     * Gets the value of the partV property.
     */
    public double getPartV() {
        return partV;
    }

    /**
     * Sets the value of the partV property.
     */
    public void setPartV(double value) {
        this.partV = value;
    }

    /**
     * Gets the value of the nmhc property.
     */
    public double getNmhc() {
        return nmhc;
    }

    /**
     * Sets the value of the nmhc property.
     */
    public void setNmhc(double value) {
        this.nmhc = value;
    }

    /**
     * Gets the value of the nox property.
     */
    public double getNox() {
        return nox;
    }

    /**
     * Sets the value of the nox property.
     */
    public void setNox(double value) {
        this.nox = value;
    }

    /**
     * Gets the value of the prime property.
     */
    public double getPrime() {
        return prime;
    }

    /**
     * Sets the value of the prime property.
     */
    public void setPrime(double value) {
        this.prime = value;
    }

    /**
     * Gets the value of the so2 property.
     */
    public double getSo2() {
        return so2;
    }

    /**
     * Sets the value of the so2 property.
     */
    public void setSo2(double value) {
        this.so2 = value;
    }

}
