// Stand-in for the video/ad SDK's load tracker: keeps the values it is given and reports them
// together when a() is called.
package com.nativex.msdk.base.b.d;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class d {
    private final List<Object> given = new ArrayList<>();
    private List<Object> reported;

    public void b(int value) {
        given.add(value);
    }

    public void a(int value) {
        given.add(value);
    }

    public void a(String value) {
        given.add(value);
    }

    public void a() {
        reported = new ArrayList<>(given);
        Log.i("tracker", "report " + reported);
    }

    /** What the last a() reported, or null before one. */
    public List<Object> getReported() {
        return reported;
    }
}
