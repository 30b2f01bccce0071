package com.quabetra.ja.loan.tz.obj;

/**
 * Customer-service contacts. An empty value hides its row on the contact page.
 */
public class CUObj {
    /**
     * Gson fills these by field name. An absent one stays null.
     */
    private String phone;
    private String whatsapp;
    private String email;

    public String getPhone() {
        return phone;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getEmail() {
        return email;
    }
}
