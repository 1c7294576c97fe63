/*
 * Holds one shake or prize record and turns its coded integer fields into yes/no checks:
 * stage_type for expiry, goods_cid for prize category, id for whether anything was won, and
 * harvest_address for whether a delivery address is required. It is Serializable, and ShakingBean
 * reuses it through subclasses.
 */
package com.torlavel.more.fixer.bean;

import java.io.Serializable;

public class ShakeInfoBean implements Serializable {

    private String create_date;
    private int stage_type = 0;//是否已过期： 1.已过期，0.还没过期
    private String prize;
    private String img;
    private int id;//中奖编号
    private int goods_cid;//goods商品分类：42.实体商品；36.QA问答答题免广告；37.现金红包；39.url
    private String info;

    private boolean beatCar = false;//是否为砸车信息
    private int harvest_address = 0;//是否要填收货地址：1:是；0:否；

    /**
     * Only the exact value 1 means an address is needed; the default 0 or any other value reads as
     * not needed.
     */
    public boolean hasAddress() {
        return harvest_address == 1;
    }

    public int getHarvest_address() {
        return harvest_address;
    }

    public void setHarvest_address(int harvest_address) {
        this.harvest_address = harvest_address;
    }

    public boolean isBeatCar() {
        return beatCar;
    }

    public void setBeatCar(boolean beatCar) {
        this.beatCar = beatCar;
    }

    /**
     * True only for stage_type 1; the default 0 and any other value count as not expired.
     */
    public boolean isOutTime() {
        return stage_type == 1;
    }


    /**
     * 实体商品
     *
     * @return
     */
    public boolean isRealObject() {
        return goods_cid == 42;
    }


    /**
     * Category 37 marks a cash red packet, matching the codes listed on goods_cid.
     */
    public boolean isRedPacket() {
        return goods_cid == 37;
    }

    /**
     * QA问答答题免广告
     *
     * @return
     */
    public boolean isQaTips() {
        return goods_cid == 36;
    }

    /**
     * url
     *
     * @return
     */
    public boolean isUrl() {
        return goods_cid == 39;
    }

    /**
     * A record counts as a win whenever id is non-zero; if id is never set it stays 0 and this
     * returns false.
     */
    public boolean isBingo() {
        return this.id != 0;
    }


    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public int getStage_type() {
        return stage_type;
    }

    public void setStage_type(int stage_type) {
        this.stage_type = stage_type;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoods_cid() {
        return goods_cid;
    }

    public void setGoods_cid(int goods_cid) {
        this.goods_cid = goods_cid;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }


}
