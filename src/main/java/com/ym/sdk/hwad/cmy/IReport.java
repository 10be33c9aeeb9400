/*
 * Callback shape for reporting one ad event with its name, point and scene.
 */
package com.ym.sdk.hwad.cmy;

public interface IReport {

    void event(String event, String adName, String point, String scene);
}
