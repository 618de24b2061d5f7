/*
 * Represents the detail view of one teaching diary: tutor name and image, subject, three
 * class-hour counts, timestamps, sign-in and sign-out flags, a status string, and a list of
 * TeachTimeBean entries. Each value is stored and returned as given, through a getter and setter.
 * The class holds no logic tying the fields together, so filling them consistently is up to the
 * caller.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;
import java.util.ArrayList;

public class PQueryTeachingDiaryDetailInfoBean implements Serializable {
    /**
     * Serialization writes the teachplantimes list together with this object, so every element in
     * that list must itself be serializable. Otherwise writeObject throws
     * NotSerializableException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 导师的名字
     */
    private String tutornickname;
    /**
     * 导师头像
     */
    private String smallhead;
    /**
     * 条目目的名字
     */
    private String teachingsubject;
    /**
     * 总课时
     */
    private Long totalclasshour;
    /**
     * 完成课时
     */
    private Long completeclasshour;
    /**
     * 剩余课时
     */
    private Long remainingclasshour;
    /**
     * 创建时间
     */
    private Long createtime;
    /**
     * 更新时间
     */
    private Long updatetime;
    /**
     * 签到标识 0未签到1 签到
     */
    private Long signin;
    /**
     * 签退标识 0未签退 1已签退
     */
    private Long signout;
    /**
     * 教学日志状态 created已经创建predesigned, 预习中 teaching, 授课中 evaluating, 评价中 completed,
     * 已经完成
     */
    private String status;
    /**
     * 教学轨迹的实体类组
     */
    private ArrayList<TeachTimeBean> teachplantimes;

    public String getTutornickname() {
        return tutornickname;
    }

    public void setTutornickname(String tutornickname) {
        this.tutornickname = tutornickname;
    }

    public String getSmallhead() {
        return smallhead;
    }

    public void setSmallhead(String smallhead) {
        this.smallhead = smallhead;
    }

    public String getTeachingsubject() {
        return teachingsubject;
    }

    public void setTeachingsubject(String teachingsubject) {
        this.teachingsubject = teachingsubject;
    }

    /**
     * totalclasshour, completeclasshour and remainingclasshour are three independent fields; none
     * is computed from the others here, so each must be set explicitly.
     */
    public Long getTotalclasshour() {
        return totalclasshour;
    }

    public void setTotalclasshour(Long totalclasshour) {
        this.totalclasshour = totalclasshour;
    }

    public Long getCompleteclasshour() {
        return completeclasshour;
    }

    public void setCompleteclasshour(Long completeclasshour) {
        this.completeclasshour = completeclasshour;
    }

    public Long getRemainingclasshour() {
        return remainingclasshour;
    }

    public void setRemainingclasshour(Long remainingclasshour) {
        this.remainingclasshour = remainingclasshour;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    public Long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(Long updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * signin and signout are Long flags, not booleans, so test them with
     * Long.valueOf(1).equals(getSignin()). A plain == comparison against a boxed Long would
     * compare references, and unboxing a null value throws.
     */
    public Long getSignin() {
        return signin;
    }

    public void setSignin(Long signin) {
        this.signin = signin;
    }

    public Long getSignout() {
        return signout;
    }

    public void setSignout(Long signout) {
        this.signout = signout;
    }

    /**
     * status is a plain String with no check against a fixed set; a misspelled value is stored
     * without complaint.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object's list directly.
     */
    public ArrayList<TeachTimeBean> getTeachplantimes() {
        return teachplantimes;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through this bean; null is accepted and then returned by the getter.
     */
    public void setTeachplantimes(ArrayList<TeachTimeBean> teachplantimes) {
        this.teachplantimes = teachplantimes;
    }
}
