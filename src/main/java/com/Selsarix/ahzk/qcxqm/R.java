package com.Selsarix.ahzk.qcxqm;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int focus_text=0x7f050001;
        public static final int no_back=0x7f050000;
    }
    public static final class drawable {
        public static final int abg=0x7f020000;
        public static final int ccsbg=0x7f020001;
        public static final int cknbg=0x7f020002;
        public static final int cpcbg=0x7f020003;
        public static final int ctsbg=0x7f020004;
        public static final int ebg=0x7f020005;
        public static final int exitc=0x7f020006;
        public static final int exitcc=0x7f020007;
        public static final int exitcf=0x7f020008;
        public static final int exito=0x7f020009;
        public static final int exitoc=0x7f02000a;
        public static final int exitof=0x7f02000b;
        public static final int habg=0x7f02000c;
        public static final int hbg=0x7f02000d;
        public static final int iabout=0x7f02000e;
        public static final int iaboutoc=0x7f02000f;
        public static final int iaboutof=0x7f020010;
        public static final int icarcommonsense=0x7f020011;
        public static final int icarcommonsenseoc=0x7f020012;
        public static final int icarcommonsenseof=0x7f020013;
        public static final int icarknowledge=0x7f020014;
        public static final int icarknowledgeoc=0x7f020015;
        public static final int icarknowledgeof=0x7f020016;
        public static final int icarprivacypolicy=0x7f020017;
        public static final int icarprivacypolicyoc=0x7f020018;
        public static final int icarprivacypolicyof=0x7f020019;
        public static final int icartips=0x7f02001a;
        public static final int icartipsoc=0x7f02001b;
        public static final int icartipsof=0x7f02001c;
        public static final int iccommonsense=0x7f02001d;
        public static final int icknowledge=0x7f02001e;
        public static final int icommonsensepic=0x7f02001f;
        public static final int icommonsensepicof=0x7f020020;
        public static final int icon=0x7f020021;
        public static final int icontent=0x7f020022;
        public static final int icprivacypolicy=0x7f020023;
        public static final int icreturn=0x7f020024;
        public static final int icreturnoc=0x7f020025;
        public static final int icreturnof=0x7f020026;
        public static final int ictips=0x7f020027;
        public static final int idefult=0x7f020028;
        public static final int iexit=0x7f020029;
        public static final int iexitoc=0x7f02002a;
        public static final int iexitof=0x7f02002b;
        public static final int ifocus=0x7f02002c;
        public static final int ihelp=0x7f02002d;
        public static final int ihelpoc=0x7f02002e;
        public static final int ihelpof=0x7f02002f;
        public static final int iknowledge=0x7f020030;
        public static final int iknowledgeof=0x7f020031;
        public static final int ioclik=0x7f020032;
        public static final int ipage=0x7f020033;
        public static final int iprivacypolicy=0x7f020034;
        public static final int iprivacypolicyof=0x7f020035;
        public static final int ireturn=0x7f020036;
        public static final int ireturnoc=0x7f020037;
        public static final int ireturnof=0x7f020038;
        public static final int istart=0x7f020039;
        public static final int istartoc=0x7f02003a;
        public static final int istartof=0x7f02003b;
        public static final int itips=0x7f02003c;
        public static final int itipsof=0x7f02003d;
        public static final int sbg=0x7f02003e;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int qcxqm=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
    }
    public static final class style {
        public static final int dialog=0x7f070000;
    }
}
