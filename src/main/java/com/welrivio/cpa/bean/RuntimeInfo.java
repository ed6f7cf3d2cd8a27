/*
 * Entity for one row of RUNTIME_INFO, keyed by package name and holding a start time and a run
 * length in milliseconds. RuntimeInfoDao reads and writes it only through these getters, setters
 * and constructors.
 */
package com.welrivio.cpa.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 应用运行信息（app_run.db 的一行），按包名保存
 */
@Entity(nameInDb = "RUNTIME_INFO")
public class RuntimeInfo {
    /**
     * The package name is the primary key itself, so two entities with the same name address the
     * same row.
     */
    @Id
    private String pkg_name;
    /** 开始运行的时间（毫秒） */
    private long start_time;
    /** 已运行时长（毫秒） */
    private long run_time;

    public RuntimeInfo(String pkg_name, long start_time, long run_time) {
        this.pkg_name = pkg_name;
        this.start_time = start_time;
        this.run_time = run_time;
    }

    /**
     * Lets an empty entity be created and then filled through the setters, as the in-place
     * readEntity of RuntimeInfoDao does.
     */
    public RuntimeInfo() {
    }

    public String getPkg_name() {
        return this.pkg_name;
    }

    public void setPkg_name(String pkg_name) {
        this.pkg_name = pkg_name;
    }

    public long getStart_time() {
        return this.start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getRun_time() {
        return this.run_time;
    }

    public void setRun_time(long run_time) {
        this.run_time = run_time;
    }
}
