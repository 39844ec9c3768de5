/*
 * Integer constants shared across the library: message codes, capture flags, EDR types, product
 * ids, warning and channel codes, sleep, posture and activity codes, respiratory types, packet
 * markers and error codes. The class has no state or methods. Each value is a compile-time
 * constant, which Java copies into calling classes, so changing a number means recompiling its
 * callers.
 */
package com.melnovio.libecg;

public class LibECGDefine {
     /**
      * Message codes run from 99 to 108 without gaps; EXCEPTION at 99 sits just below SMOOTHED at
      * 100.
      */
     public static final int   MSG_LIBECG_SMOOTHED=100;
     public static final int   MSG_LIBECG_EXCEPTION=99;
    public static final int MSG_LIBECG_HEART_RATE=101;     //heart rate,rr,asr,snn
    public static final int   MSG_LIBECG_RES_WAVE =102;
    public static final int   MSG_LIBECG_HRV = 103;
    public static final int MSG_LIBECG_EDR= 104;
    public static final int   MSG_LIBECG_RR_INTERVAL=105;
    public static final int   MSG_LIBECG_RESULT_INFO=106;
    public static final int  MSG_LIBECG_DISEASE_INFO=107;
    public static final int  MSG_LIBECG_QRS_INFO=108;



    /**
     * CAP and NON_CAP are distinct single bits, 0x01 and 0x02.
     */
    public static final int NON_CAP = 0x02;
    public static final int CAP = 0x01;

    /**
     * EDR type codes are consecutive, 0 to 3.
     */
    public static final int  EDR_TYPE_RR=0;
    public static final int  EDR_TYPE_QRSA=1;
    public static final int  EDR_TYPE_ACC=2;
    public static final int  EDR_TYPE_CPC=3;

    public static final int   PRODUCT_MONITOR_ID = 0;
    public static final int   PRODUCT_HOLTER_ID = 1;
    public static final int   PRODUCT_SLEEP_ID = 4;


    /**************ame warning type****************/
    public static final int SV_TRIGEMINY = 65;
    /**
     * The SV values skip 68: they are 65, 66, 67 and 69, with CH_MISS at 70.
     */
    public static final int SV_BIGEMINAL_THYTHM = 66;
    public static final int SV_PREMATURE_BEAT = 67;
    public static final int SV_T = 69;
    public static final int CH_MISS = 70;

    /**
     * CH_HR codes run 50 to 58, then 62 to 64 and 72, so they share one number range with the SV
     * codes 65 to 70 without overlapping them.
     */
    public static final int CH_HRST    = 50;
    public static final int CH_HRSB = 51;
    public static final int CH_HRSA     =52;
    public static final int CH_HRSI    =53;
    public static final int CH_HRVTL         =  54;
    public static final int CH_HRVB               =55    ;
    public static final int CH_HRPVPB             =56;
    /**
     * CH_HRAf and CH_HRAF differ only in letter case, and Java keeps them as separate names with
     * values 57 and 58.
     */
    public static final int CH_HRAf                   =     57;
    public static final int CH_HRAF                  =58;
    public static final int CH_HRCA                  =62;
    public static final int CH_HRH                   =63;
    public static final int CH_HRL                 =64;
    public static final int CH_HRPVP_T               =72;
    /************** cpc type**************/
    public static final int SLEEP_UNKNOWN = -1;

    /**
     * Together with SLEEP_UNKNOWN at -1, these match the -1 and 0 stage codes described for
     * SleepReport.sleepStatesResult.
     */
    public static final int  WAKE_REM =         0;
    /************** acc posture type - STG****************/
    public static final int ACC_POSTURE_INACTIVE =  0;
    /**
     * Posture values 1 to 5 line up by name with ACC_SUB_STATE values 1 to 5.
     */
    public static final int ACC_POSTURE_STAND  =    1;
    public static final int ACC_POSTURE_SLEEP_UP    =2;
    public static final int ACC_POSTURE_SLEEP_LEFT   =3;
    public static final int ACC_POSTURE_SLEEP_RIGHT   =4;
    public static final int ACC_POSTURE_SLEEP_DOWN  =5;


    /************ acc posture stage*****************/
    public static final  int ACC_STATE_UNKNOWN = 0;
    /**
     * State codes reuse 0 to 4, overlapping posture values, so a number's meaning depends on the
     * field carrying it.
     */
    public static final int ACC_STATE_WALK      =1;
    public static final int ACC_STATE_RUN        =2;
    public static final int ACC_STATE_STAND        =3;
    public static final int ACC_STATE_SLEEP         =4;
    /************* acc sub state detail stage****************/
    public static final int ACC_SUB_STATE_UNKNOWN  =0;
    public static final int ACC_SUB_STATE_STAND    =1;
    public static final int ACC_SUB_STATE_SLEEP_UPWARD    =2;
    public static final int ACC_SUB_STATE_SLEEP_LEFT          =3;
    public static final int ACC_SUB_STATE_SLEEP_RIGHT          =4;
    public static final int ACC_SUB_STATE_SLEEP_DOWNWARD          =5;
    /**
     * FALL, at 6, has no matching posture value.
     */
    public static final int ACC_SUB_STATE_FALL          =6;

    /******************** respiratory sas  type***********************/
    public static final int RESP_NORMAL        =0           ;
    public final static  int APNEA_HYPOPNEA    =1;
    public final static  int CENTRAL_APNEA     =2     ;

    /**********ECG channel data************************/
    public  static final  int CH_NOISEPK        =0x00c4;
    public  static final int CH_DELAYPK         =0x00c5;
    public  static final int CH_NETLOSTPK       =0x00c6;
    public  static final int CH_ALGLOSTPK       =0x00c7;
    public  static final int CH_HFNOISEPK       =0x00c8;
    public  static final int CH_IGNOREPK        =0x00c9;
    public  static final int CH_HIGHQRSPK       =0x00ca;
    public  static final int CH_MAXQRSPK        =0x00cb;
    public  static final int CH_MINQRSPK        =0x00cc;
    public  static final int CH_MOVEAREAPK      =0x00cd;
    public   static final int CH_MKNOISE         =0x00ce;

    /**********errror****************/
    public static final int ERR_ECG_FREQ=-100;
    public static  final int ERR_ECG_CHANNEL=-400;
    public static  final int ERR_FILTER_ID=-401;

    public static final int CH_SVPB        =9;
    public static  final  int CH_PVC      = 5;
}
