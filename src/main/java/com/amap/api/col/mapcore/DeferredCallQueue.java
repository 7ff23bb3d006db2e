/*
 * Records method calls so they can be replayed later by reflection. enqueue() takes a method name
 * from the current stack trace, wraps it with the target and arguments in a PendingCall appended
 * to calls, and clears executed. runAll() runs the pending calls in order once until the next
 * enqueue, prints reflection failures instead of throwing, then empties the list. Both methods
 * synchronize on the queue, so recording and replay do not interleave across threads.
 */
package com.amap.api.col.mapcore;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class DeferredCallQueue {
    public ArrayList<PendingCall> calls = new ArrayList<>();
    /**
     * True after runAll until the next enqueue; while true, runAll returns at once.
     */
    public boolean executed = false;

    public static final class PendingCall {
        public Object[] args;
        public Object target;
        public Class<?>[] paramTypes;
        public String methodName = "";

        public PendingCall(Object obj, String str, Object... objArr) {
            this.target = obj;
            this.methodName = str;
            // With no arguments, paramTypes and args stay null, which getDeclaredMethod and invoke
            // accept as a no-argument call.
            if (objArr != null && objArr.length > 0) {
                this.paramTypes = new Class[objArr.length];
                for (int i = 0; i < objArr.length; i++) {
                    // Parameter types are the arguments' runtime classes, so a method declared
                    // with int finds no match for an Integer argument. A null argument throws
                    // here, and enqueue's catch then drops the whole call.
                    this.paramTypes[i] = objArr[i].getClass();
                }
                this.args = new Object[objArr.length];
                for (int i2 = 0; i2 < objArr.length; i2++) {
                    this.args[i2] = objArr[i2];
                }
            }
        }

        public static Object getTarget(PendingCall pendingCall) {
            return pendingCall.target;
        }

        public static String getMethodName(PendingCall pendingCall) {
            return pendingCall.methodName;
        }

        public static Class[] getParamTypes(PendingCall pendingCall) {
            return pendingCall.paramTypes;
        }

        public static Object[] getArgs(PendingCall pendingCall) {
            return pendingCall.args;
        }
    }

    public final synchronized void runAll() {
        if (this.executed) {
            return;
        }
        // Set before the loop so a second runAll is a no-op until enqueue clears it again.
        this.executed = true;
        for (int i = 0; i < this.calls.size(); i++) {
            PendingCall pendingCall = this.calls.get(i);
            try {
                if (PendingCall.getTarget(pendingCall) != null) {
                    Class<?> cls = PendingCall.getTarget(pendingCall).getClass();
                    Method method = null;
                    try {
                        // getDeclaredMethod searches only the target's own class, not its
                        // superclasses.
                        method = cls.getDeclaredMethod(PendingCall.getMethodName(pendingCall), PendingCall.getParamTypes(pendingCall));
                    } catch (NoSuchMethodException unused) {
                        // Retry with each argument's first interface as the parameter type.
                        if (PendingCall.getParamTypes(pendingCall) != null && PendingCall.getParamTypes(pendingCall).length > 0) {
                            Class<?>[] clsArr = new Class[PendingCall.getParamTypes(pendingCall).length];
                            int i2 = 0;
                            while (true) {
                                if (i2 >= PendingCall.getParamTypes(pendingCall).length) {
                                    break;
                                }
                                // An argument whose class implements no interface leaves null in
                                // its slot of clsArr.
                                if (PendingCall.getParamTypes(pendingCall)[i2].getInterfaces().length > 0) {
                                    clsArr[i2] = PendingCall.getParamTypes(pendingCall)[i2].getInterfaces()[0];
                                }
                                i2++;
                            }
                            // If this retry also fails, the NoSuchMethodException is caught by the
                            // outer handler, printed, and the loop moves on to the next call.
                            method = cls.getDeclaredMethod(PendingCall.getMethodName(pendingCall), clsArr);
                        }
                    }
                    if (method != null) {
                        method.setAccessible(true);
                        method.invoke(PendingCall.getTarget(pendingCall), PendingCall.getArgs(pendingCall));
                    }
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (SecurityException e2) {
                e2.printStackTrace();
            } catch (IllegalAccessException e3) {
                e3.printStackTrace();
            } catch (IllegalArgumentException e4) {
                e4.printStackTrace();
            } catch (InvocationTargetException e5) {
                e5.printStackTrace();
            }
        }
        // Cleared after every call has been tried, so each recorded call is replayed at most once.
        this.calls.clear();
    }

    // Records a call to the calling method on the given target, to be replayed by runAll().
    public final synchronized void enqueue(Object obj, Object... objArr) {
        // Any failure here, including a null argument, silently drops the call, but executed is
        // still reset below.
        try {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            if (stackTrace != null && stackTrace.length >= 3) {
                // The frame at index 3 supplies the method name that runAll later looks up on the
                // target.
                PendingCall pendingCall = new PendingCall(obj, stackTrace[3].getMethodName(), objArr);
                this.calls.add(pendingCall);
            }
        } catch (Throwable unused) {
        }
        this.executed = false;
    }
}
