package com.landania.alls.ir.contact;

/**
 * One row of the contact screen: its title, its content (a number, an address, a link, ...) and
 * the type that picks the row's icon and action.
 */
public class Contact {

    public enum Type {
        TITLE, ADDRESS, POSTAL_CODE, MAP, PHONE, MOBILE, FAX, SMS, EMAIL, WEB,
        WHATSAPP, TELEGRAM, INSTAGRAM, TWEETER
    }

    private String title;
    private String content;
    private Type type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
