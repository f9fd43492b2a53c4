package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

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
    @Expose
    private double co2 = 0;
    /**
     * Particulates
     */
    @Expose
    @Since(1.1)
    private double part = 0;
    /**
     * Particulates Verifier
     */
    @Expose
    @Since(1.1)
    private double partV = 0;
    /**
     * non-methane hydrocarbons
     */
    @Expose
    @Since(1.1)
    private double nmhc = 0;
    /**
     * nitrogen oxide
     */
    @Expose
    @Since(1.1)
    private double nox = 0;
    /**
     * Prime
     */
    @Expose
    @Since(1.1)
    private double prime = 0;
    @Expose
    @Since(1.1)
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
