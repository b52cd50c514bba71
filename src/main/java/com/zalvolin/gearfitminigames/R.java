package com.zalvolin.gearfitminigames;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int a=0x7f020000;
        public static final int a1=0x7f020001;
        public static final int a2=0x7f020002;
        public static final int a3=0x7f020003;
        public static final int a4=0x7f020004;
        public static final int a5=0x7f020005;
        public static final int b=0x7f020006;
        public static final int b1=0x7f020007;
        public static final int b2=0x7f020008;
        public static final int b3=0x7f020009;
        public static final int b4=0x7f02000a;
        public static final int b5=0x7f02000b;
        public static final int back=0x7f02000c;
        public static final int back64=0x7f02000d;
        public static final int button_play=0x7f02000e;
        public static final int c=0x7f02000f;
        public static final int c1=0x7f020010;
        public static final int c2=0x7f020011;
        public static final int c3=0x7f020012;
        public static final int c4=0x7f020013;
        public static final int c5=0x7f020014;
        public static final int coloricon=0x7f020015;
        public static final int containershadow=0x7f020016;
        public static final int d=0x7f020017;
        public static final int d1=0x7f020018;
        public static final int d2=0x7f020019;
        public static final int d3=0x7f02001a;
        public static final int d4=0x7f02001b;
        public static final int d5=0x7f02001c;
        public static final int e=0x7f02001d;
        public static final int e1=0x7f02001e;
        public static final int e2=0x7f02001f;
        public static final int e3=0x7f020020;
        public static final int e4=0x7f020021;
        public static final int e5=0x7f020022;
        public static final int f=0x7f020023;
        public static final int f1=0x7f020024;
        public static final int f2=0x7f020025;
        public static final int f3=0x7f020026;
        public static final int f4=0x7f020027;
        public static final int f5=0x7f020028;
        public static final int g=0x7f020029;
        public static final int g1=0x7f02002a;
        public static final int g2=0x7f02002b;
        public static final int g3=0x7f02002c;
        public static final int g4=0x7f02002d;
        public static final int g5=0x7f02002e;
        public static final int h=0x7f02002f;
        public static final int h1=0x7f020030;
        public static final int h2=0x7f020031;
        public static final int h3=0x7f020032;
        public static final int h4=0x7f020033;
        public static final int h5=0x7f020034;
        public static final int i=0x7f020035;
        public static final int i1=0x7f020036;
        public static final int i2=0x7f020037;
        public static final int i3=0x7f020038;
        public static final int i4=0x7f020039;
        public static final int i5=0x7f02003a;
        public static final int ic_launcher=0x7f02003b;
        public static final int iconcolor=0x7f02003c;
        public static final int iconmath=0x7f02003d;
        public static final int iconmemory=0x7f02003e;
        public static final int j=0x7f02003f;
        public static final int k=0x7f020040;
        public static final int l=0x7f020041;
        public static final int m=0x7f020042;
        public static final int mathicon=0x7f020043;
        public static final int memory=0x7f020044;
        public static final int mfalse=0x7f020045;
        public static final int mfalsepress=0x7f020046;
        public static final int mtrue=0x7f020047;
        public static final int mtruepress=0x7f020048;
        public static final int n=0x7f020049;
        public static final int o=0x7f02004a;
        public static final int p=0x7f02004b;
        public static final int q=0x7f02004c;
        public static final int r=0x7f02004d;
        public static final int replaynormal=0x7f02004e;
        public static final int replaypress=0x7f02004f;
        public static final int rotating1=0x7f020050;
        public static final int rotatingpress=0x7f020051;
        public static final int s=0x7f020052;
        public static final int t=0x7f020053;
        public static final int u=0x7f020054;
        public static final int v=0x7f020055;
        public static final int w=0x7f020056;
        public static final int word=0x7f020057;
        public static final int worddevice=0x7f020058;
        public static final int x=0x7f020059;
        public static final int y=0x7f02005a;
        public static final int z=0x7f02005b;
        public static final int zerogame=0x7f02005c;
    }
    public static final class id {
        public static final int btnPlay=0x7f080001;
        public static final int container=0x7f080000;
        public static final int stringmusic=0x7f080002;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int itemgame=0x7f030001;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int freakingcolor=0x7f050007;
        public static final int freakingmath=0x7f050006;
        public static final int freakingmemory=0x7f050008;
        public static final int freakingword=0x7f050009;
        public static final int string_fakecall=0x7f050002;
        public static final int string_file=0x7f050003;
        public static final int string_find=0x7f050005;
        public static final int string_lock=0x7f050004;
        public static final int string_music=0x7f050001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
