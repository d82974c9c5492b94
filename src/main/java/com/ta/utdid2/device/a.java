package com.ta.utdid2.device;

/**
 * Device information with a checksum over its values.
 */
public class a {
    /**
     * device identifier, set from the same value as the device id
     */
    private String d ;
    /**
     * IMSI
     */
    private String e;
    /**
     * device id
     */
    private String f;
    /**
     * stored identifier value
     */
    private String g ;
    /**
     * timestamp
     */
    private long a ;
    /**
     * checksum of above properties
     */
    private long b ;
    
    /**
     * All strings start empty and the numbers start at zero, so a fresh instance can be
     * checksummed without null checks.
     */
    public a() {
    	d ="";
    	e ="";
    	f ="";
    	g ="";
    	a=0L;
    	b=0L;
    }
    
    /**
     * Stores the checksum. It covers the other fields, so set it only after they are final.
     */
    void a(long checksum) {
        this.b = checksum;
    }
    long a() {
        return a;
    }
    void b(long timestamp) {
        this.a = timestamp;
    }
    public String e() {
        return d;
    }
    void a(String value) {
        this.d = value;
    }
    public String getImsi() {
        return e;
    }
    void b(String imsi) {
        this.e = imsi;
    }
    public String getDeviceId() {
        return f;
    }
    void c(String deviceId) {
        this.f = deviceId;
    }
    public String f() {
        return g;
    }
    void d(String value) {
        this.g = value;
    }
}
