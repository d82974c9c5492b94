/*
 * Describes one vehicle: its plates, loads, score, rank, fleet name and audit state. It is
 * Serializable, so an instance can be written out and restored as one object. Apart from xcType,
 * every field has only a getter, so xcType is the one value a caller can change after creation.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

/**
 * A vehicle of the driver. type 1 is a tractor with trailer; auditState and rank are codes.
 */
public class VehicleListInfo implements Serializable {
    private int auditState;
    private String createTime;
    private String id;
    private String mainLoad;
    private String mainPlate;
    private String name;
    private int rank;
    private String teamName;
    /**
     * totalLoad is a double while mainLoad is a String, so the two loads need different handling
     * when they are shown or compared.
     */
    private double totalLoad;
    private String totalScore;
    private String trailerPlate;
    private int type;
    private String xcType;

    public int getAuditState() {
        return auditState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getMainLoad() {
        return mainLoad;
    }

    public String getMainPlate() {
        return mainPlate;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    public String getTeamName() {
        return teamName;
    }

    public double getTotalLoad() {
        return totalLoad;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getTrailerPlate() {
        return trailerPlate;
    }

    public int getType() {
        return type;
    }

    public String getXcType() {
        return xcType;
    }

    /**
     * The only mutator here; it lets a caller attach an xcType to a vehicle whose other fields are
     * already fixed.
     */
    public void setXcType(String xcType) {
        this.xcType = xcType;
    }
}
