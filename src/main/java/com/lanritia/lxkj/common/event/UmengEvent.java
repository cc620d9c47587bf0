/*
 * Immutable holder of four strings: title, price, log id and type. The fields are public final, so
 * the getters and direct field reads always give the same values. Price stays a string and is
 * never parsed.
 */
package com.lanritia.lxkj.common.event;

public class UmengEvent {
    public final String title;
    public final String price;
    public final String logId;
    public final String type;

    public UmengEvent(String title, String price, String logId, String type) {
        this.title = title;
        this.price = price;
        this.logId = logId;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getLogId() {
        return logId;
    }

    public String getType() {
        return type;
    }

}
