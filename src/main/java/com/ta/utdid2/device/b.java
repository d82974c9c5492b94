package com.ta.utdid2.device;

import android.content.Context;

import com.ta.utdid2.a.a.e;
import com.ta.utdid2.a.a.g;

import java.util.zip.Adler32;

/**
 * Creates and caches the device information.
 */
public class b {

    /**
     * The cached instance of {@link com.ta.utdid2.device.a}
     */
    private static a a = null;

    /**
     * Sync lock
     */
    static final Object b = new Object();

    /**
     * Compute checksum for {@link com.ta.utdid2.device.a}
     *
     * @param deviceInfo
     * @return checksum
     */
    static long a(a deviceInfo) {
    	// Zero is returned both for a null input and when g.a(s) is true. A zero checksum does not
    	// prove the fields were hashed.
    	long adler = 0L;
    	
    	if(deviceInfo == null)
    		return adler;
    	
        // The field order is fixed: g, device id, timestamp, IMSI, then d. Reordering changes
        // every checksum. A null field formats as "null".
        String s = String.format("%s%s%s%s%s", deviceInfo.f(), deviceInfo.getDeviceId(), deviceInfo.a(), deviceInfo.getImsi(), deviceInfo.e());
		
        byte[] data;
        if(!g.a(s))
        {
        	Adler32 a32 = new Adler32();
            a32.reset();
			// Uses the platform default charset, so non-ASCII values can hash differently across
			// charsets.
			data = s.getBytes();
			a32.update(data);
			adler = a32.getValue();
        }
        
        return adler;
    }

    /**
     * Create an instance of {@link com.ta.utdid2.device.a}
     *
     * @param context
     * @return {@link com.ta.utdid2.device.a}
     */
    private static a a(final Context context) {
    	a deviceInfo = null;
    	
    	if(context == null)
    		return deviceInfo;
    	
        synchronized (b) {
            String cached = c.a(context).getValue();
            if(g.a(cached))
            	return deviceInfo;

			// Strips only one trailing newline. Earlier ones are kept in the stored value.
			if(cached.endsWith("\n"))
				cached = cached.substring(0, cached.length()-1);
			
            deviceInfo = new a();

            long ts = System.currentTimeMillis();
            String id = e.a(context);
            String imsi = e.c(context);
            
            deviceInfo.c(id);// the same value serves as device id
            deviceInfo.a(id);
            deviceInfo.b(ts);
            deviceInfo.b(imsi);
            deviceInfo.d(cached);

            // The checksum is computed last, after every field it covers has been set.
            deviceInfo.a(a(deviceInfo));
        }

        return deviceInfo;
    }

    /**
     * Returns the cached device information, creating it on first use.
     *
     * @param context
     * @return {@link com.ta.utdid2.device.a}
     */
    public synchronized static a b(final Context context) {
    	// A null result is not cached, so a later call with a context tries again.
    	if( a != null )
    		return a;
    	
    	if(context == null)
    		return null;
    	
        a = a(context);   

        return a;
    }
}
