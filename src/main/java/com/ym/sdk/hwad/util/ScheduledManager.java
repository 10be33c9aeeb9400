/*
 * Runs delayed tasks on a shared pool of eight scheduled threads. The two schedule methods read a
 * delay in seconds from CMYManager's config data. They queue the given task only when no run is
 * pending. A volatile flag marks the pending run; it stays set until something else clears it, as
 * the two runnable classes do when they start.
 */
package com.ym.sdk.hwad.util;

import com.ym.sdk.YMSDK;
import com.ym.sdk.hwad.AppConfig;
import com.ym.sdk.hwad.cmy.CMYManager;
import com.ym.sdk.utils.LogUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ScheduledManager {


    /**
     * Set by the synchronized schedule methods and reset by tasks on pool threads. Volatile makes
     * that reset visible to the next check.
     */
    public static volatile boolean hasScheduleFullVideo = false;
    public static volatile boolean hasScheduleNative = false;


    //自己初始化对象,要用到全局单例
    private static final ScheduledManager instance = new ScheduledManager();

    private ScheduledExecutorService threadPools = Executors.newScheduledThreadPool(8);


    private ScheduledManager(){
    }

    //从外层获取对象
    public static ScheduledManager getInstance(){
        return instance;
    }

    /**
     * The delay is unboxed, so a null Long throws NullPointerException before anything is queued.
     */
    public void schedule(Runnable run,Long delay,TimeUnit timeUnit){
        threadPools.schedule(run, delay, timeUnit);
    }

    //只有配置了时间且 ydk 为 "99" 时才开启定时任务
    public synchronized void scheduleFullVideo(Runnable run){
        // Stays 0 when there is no config data, which fails the "> 0" test and queues nothing.
        long fullVideoScheduleTime = 0L;
        if(CMYManager.getInstance().getFullVideoConfigData() != null){
            fullVideoScheduleTime = CMYManager.getInstance().getFullVideoConfigData().getTime();
        }
        // Example: a config time of 30, no pending run and a matching ydk queue the task for 30
        // seconds and set the flag; a second call before it runs takes the else branch.
        if(!hasScheduleFullVideo && fullVideoScheduleTime > 0 && AppConfig.YDK_99.equals(YMSDK.ydk)){
            hasScheduleFullVideo = true;
            LogUtil.d("hwad","fullScreen 定时任务开启!!!");
            schedule(run,fullVideoScheduleTime,TimeUnit.SECONDS);
        }else{
            LogUtil.d("hwad","fullScreen 定时任务已经在线程池中了!!!");
        }
    }


    public synchronized void scheduleNative(Runnable run){
        long nativeScheduleTime = 0L;
        if(CMYManager.getInstance().getNativeConfigData() != null){
            nativeScheduleTime = CMYManager.getInstance().getNativeConfigData().getTime();
        }

        // Same three conditions as the full-video case, checked against the native config and
        // flag.
        if(!hasScheduleNative && nativeScheduleTime > 0 && AppConfig.YDK_99.equals(YMSDK.ydk)){
            hasScheduleNative = true;
            LogUtil.d("hwad","native 定时任务开启!!!");
            schedule(run,nativeScheduleTime,TimeUnit.SECONDS);
        }else{
            LogUtil.d("hwad","native 定时任务已经在线程池中了!!!");
        }
    }
}
