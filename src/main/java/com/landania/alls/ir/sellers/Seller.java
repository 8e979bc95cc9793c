/*
 * Holds the agent's fields with no logic or checks, so null strings and any numbers pass through
 * unchanged. Every field has a setter, and every field but id has a getter.
 */
package com.landania.alls.ir.sellers;

/**
 * A sales agent as the agents reply gives it. stateId is the id of its Province; the map
 * coordinates stay 0 when the reply has none.
 */
public class Seller {

    /**
     * Nothing in this class reads the id back: it is set but never returned.
     */
    private long id;
    private String name;
    private String title;
    private String address;
    /**
     * The two phone fields are independent, and either stays null if it is never set.
     */
    private String tel1;
    private String tel2;
    private int stateId;
    private double agentMapX;
    private double agentMapY;

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel1() {
        return tel1;
    }

    public void setTel1(String tel1) {
        this.tel1 = tel1;
    }

    public String getTel2() {
        return tel2;
    }

    public void setTel2(String tel2) {
        this.tel2 = tel2;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public double getAgentMapX() {
        return agentMapX;
    }

    public void setAgentMapX(double agentMapX) {
        this.agentMapX = agentMapX;
    }

    public double getAgentMapY() {
        return agentMapY;
    }

    public void setAgentMapY(double agentMapY) {
        this.agentMapY = agentMapY;
    }
}
