// Stand-in for another plug-in that a registration names: plain, does nothing.
package com.ym.sdk.report_hw;

public class ReportHWSDK {
}
