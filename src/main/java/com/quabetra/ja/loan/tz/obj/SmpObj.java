package com.quabetra.ja.loan.tz.obj;

/**
 * Plain acknowledgement of a request; the app reads no field of it.
 */
public class SmpObj {
}
