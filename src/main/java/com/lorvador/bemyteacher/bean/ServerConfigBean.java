/*
 * Carries the server configuration sent to the client: the public key and its version, update
 * versions for open cities and subjects, upgrade details (content, download URL, MD5 string,
 * level) and the comet, main and image server addresses. The getters and setters just store and
 * return fields without any checks. The ResponseBean methods report this object itself as the
 * entity, a fixed code of 200, and null count, offset and error text, so every instance reads as
 * one successful, unpaged result.
 */
package com.lorvador.bemyteacher.bean;

import com.lorvador.bemyteacher.response.ResponseBean;

/**
 * 服务器配置信息
 *
 */
public class ServerConfigBean implements ResponseBean {

    /**
     * 公钥
     */
    private String publickey;
    /**
     * 公钥版本号
     */
    private String keyvernum;
    /**
     * 开放城市最新更新版本
     */
    private Long open_city_last_updatever;
    /**
     * 科目最新更新版本
     */
    private Long subject_last_updatever;
    /**
     * 升级内容
     */
    private String upgradecontent;
    /**
     * 最新版本下载地址
     */
    private String latestversionurl;
    /**
     * 最新版本md5串
     */
    private String latestversionmd5;
    /**
     * 升级级别
     */
    private Long upgradelevel;
    /**
     * Comet服务器
     */
    private String cometservurl;
    /**
     * 主服务器
     */
    private String mainservurl;
    /**
     * 图片服务器
     */
    private String imageservurl;

    /**
     * 返回开放城市最新更新版本
     * @return
     */
    public Long getOpen_city_last_updatever() {
        // Boxed Long, so a version that was never set comes back as null rather than 0.
        return open_city_last_updatever;
    }

    /**
     * 设置开放城市最新更新版本
     * @param open_city_last_updatever
     */
    public void setOpen_city_last_updatever(Long open_city_last_updatever) {
        this.open_city_last_updatever = open_city_last_updatever;
    }

    /**
     * 返回科目最新更新版本
     * @return
     */
    public Long getSubject_last_updatever() {
        // Like the open-city version, this is null until set.
        return subject_last_updatever;
    }

    /**
     * 设置科目最新更新版本
     * @param subject_last_updatever
     */
    public void setSubject_last_updatever(Long subject_last_updatever) {
        this.subject_last_updatever = subject_last_updatever;
    }

    /**
     * 返回公钥
     * @return
     */
    public String getPublickey() {
        return publickey;
    }

    /**
     * 设置公钥
     * @param publickey
     */
    public void setPublickey(String publickey) {
        // Stored exactly as given; nothing checks the key's format or that it matches keyvernum.
        this.publickey = publickey;
    }

    /**
     * 返回公钥版本号
     * @return
     */
    public String getKeyvernum() {
        return keyvernum;
    }

    /**
     * 设置公钥版本号
     */
    public void setKeyvernum(String keyvernum) {
        this.keyvernum = keyvernum;
    }

    /**
     * 升级内容
     * @return
     */
    public String getUpgradecontent() {
        return upgradecontent;
    }

    /**
     * 设置升级内容
     * @param upgradecontent
     */
    public void setUpgradecontent(String upgradecontent) {
        this.upgradecontent = upgradecontent;
    }

    /**
     * 最新版本下载路径
     * @return
     */
    public String getLatestversionurl() {
        return latestversionurl;
    }

    /**
     * 设置最新版本下载路径
     * @param latestversionurl
     */
    public void setLatestversionurl(String latestversionurl) {
        this.latestversionurl = latestversionurl;
    }

    /**
     * 返回升级级别
     */
    public Long getUpgradelevel() {
        return upgradelevel;
    }

    /**
     * 设置升级级别
     * @param upgradelevel
     */
    public void setUpgradelevel(Long upgradelevel) {
        this.upgradelevel = upgradelevel;
    }

    /**
     * 返回最新版本md5串
     * @return
     */
    public String getLatestversionmd5() {
        // Returned as stored; this class never computes or compares the MD5 string itself.
        return latestversionmd5;
    }

    /**
     * 设置最新版本md5串
     * @param latestversionmd5
     */
    public void setLatestversionmd5(String latestversionmd5) {
        this.latestversionmd5 = latestversionmd5;
    }

    /**
     * 得到Comet服务器地址
     * @return
     */
    public String getCometServUrl() {
        // Under JavaBeans naming this accessor exposes a property called cometServUrl, while the
        // field is all lowercase. Code that maps properties by name sees the camel-case form.
        return cometservurl;
    }

    /**
     * 设置Comet服务器地址
     * @param cometServUrl
     */
    public void setCometServUrl(String cometServUrl) {
        this.cometservurl = cometServUrl;
    }

    /**
     * 得到主服务器地址
     * @return
     */
    public String getMainServUrl() {
        return mainservurl;
    }

    /**
     * 设置主服务器地址
     * @param mainServUrl
     */
    public void setMainServUrl(String mainServUrl) {
        // Writes the lowercase field mainservurl, so getMainServUrl returns this value.
        this.mainservurl = mainServUrl;
    }

    /**
     * 得到图片服务器地址
     * @return
     */
    public String getImageServUrl() {
        return imageservurl;
    }

    /**
     * 设置图片服务器地址
     * @param imageServUrl
     */
    public void setImageServUrl(String imageServUrl) {
        this.imageservurl = imageServUrl;
    }

    @Override
    public Object getBeanEntity() {
        // Returns this same instance, not a copy, so callers that change the entity change this
        // bean.
        return this;
    }

    @Override
    public Long getCount() {
        // Null because the response is a single object, not a paged list.
        return null;
    }

    @Override
    public Long getOffset() {
        return null;
    }

    @Override
    public int getCode() {
        // Hard-coded 200 whatever the fields hold, even when every field is still null.
        return 200;
    }

    @Override
    public String getErrorcontext() {
        // Null, matching the fixed success code; there is never an error message.
        return null;
    }
}
