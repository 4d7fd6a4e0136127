/*
 * Subclass of c_2 that hands each a(message, ignoreTimeout) call to b_2.a as a runnable. Its
 * constructor starts one single-thread scheduler, held in a static field and shared by all
 * instances.
 */
package com.meizu.cloud.pushsdk.c.e.a;

import com.meizu.cloud.pushsdk.c.b.a.b_2;
import com.meizu.cloud.pushsdk.c.e.c$a;
import com.meizu.cloud.pushsdk.c.e.c_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class a_2 extends c_2 {
    private static final String n = "a";
    private static ScheduledExecutorService o;

    public a_2(c$a sessionConfig) {
        super(sessionConfig);
        b_2.a(k);
        // c runs last in the constructor, after b_2.a(k).
        c();
    }

    @Override
    public void a(final com.meizu.cloud.pushsdk.c.c.b_2 message, final boolean ignoreTimeout) {
        // The parent's handling runs on the background executor
        b_2.a(new Runnable() {
            @Override
            public void run() {
                a_2.super.a(message, ignoreTimeout);
            }
        });
    }

    public void c() {
        // Because o is static, the scheduler is created at most once per process, and only while i
        // is true.
        if (o == null && i) {
            com.meizu.cloud.pushsdk.c.f.c_2.b(n, "Session checking has been resumed.");
            com.meizu.cloud.pushsdk.c.e.a_2 sessionClone = d;
            o = Executors.newSingleThreadScheduledExecutor();
            // The same j serves as both the initial delay and the period, with l as the time unit.
            o.scheduleAtFixedRate(
                    new a$1(this, sessionClone), j, j, l);
        }
    }
}
