/*
 * Plain holder of one lottery entry's type, title and money text, set directly or through the
 * constructor.
 */
package com.landedor.team.bean;

public class LotteryBean {
    public int type;
    public String title;
    public String money;

    public LotteryBean(int type, String title, String money) {
        this.type = type;
        this.title = title;
        this.money = money;

    }

    public LotteryBean(){}
}
