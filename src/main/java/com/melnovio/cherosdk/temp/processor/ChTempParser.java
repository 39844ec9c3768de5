/*
 * Decodes one live temperature packet into a ChInnerTempModel, or returns null for a null packet.
 * The first byte is a flag set: bit 3 chooses AD or hundredths-of-a-degree values, bit 1 marks a
 * time field, and bits 4 to 6 set how many environment values follow. The origin type is applied
 * before any values, because the model converts them as they are set.
 */
package com.melnovio.cherosdk.temp.processor;

import com.melnovio.cherosdk.temp.model.ChInnerTempModel;
import com.melnovio.cherosdk.tool.CrMathUtils;

public class ChTempParser {

    private static final int FLAG_DEGREE_TYPE = 1;
    private static final int FLAG_TIME = 1 << 1;
    private static final int FLAG_TEMP_TYPE = 1 << 2;
    private static final int FLAG_AD = 1 << 3;
    private static final int FLAG_ENV1 = 1 << 4; // 环1
    private static final int FLAG_ENV2 = 1 << 5;// 环2
    private static final int FLAG_ENV3 = 1 << 6;// 环3

    public ChTempParser() {
    }

    public ChInnerTempModel parserTemp(byte[] pData) {
        ChInnerTempModel originData = new ChInnerTempModel();
        originData.setTime(System.currentTimeMillis());

        if (pData != null) {

            byte flag = pData[0];
            int originType;
            if ((flag & FLAG_AD) == FLAG_AD) {
                originType = ChInnerTempModel.TEMP_TYPE_AD;
            } else {
                originType = ChInnerTempModel.TEMP_TYPE_C;
            }
            originData.setOriginType(originType);


            int personTempValue = 0;
            int dataLen = pData.length;

            if (dataLen >= 5) {
                // Bytes 1 to 4 are read little-endian, e.g. 42 0E 00 00 gives 0x0E42 = 3650, which
                // is 36.50 for a Celsius-type reading.
                personTempValue = ((pData[4] & 0xFF) << 24) | ((pData[3] & 0xFF) << 16) | ((pData[2] & 0xFF) << 8) | (pData[1] & 0xFF);
            }
            int posData = 5;
            // With the time flag set and at least 12 bytes, the seven time bytes are stepped over
            // so env values start at byte 12; otherwise they start at byte 5.
            if ((flag & FLAG_TIME) == FLAG_TIME) {
                long t = 0;
                if (dataLen >= 12) {
                    for (int i = 0; i < 7; i++) {
                        t += ((long) pData[posData]) << (i * 8);
                        posData++;
                    }

                }
            }

            int envnum = 0;
            // The flag bits add weights 1, 2 and 4, e.g. ENV1 and ENV2 together give 3 values.
            if ((flag & FLAG_ENV1) == FLAG_ENV1) {
                envnum += 1;
            }
            if ((flag & FLAG_ENV2) == FLAG_ENV2) {
                envnum += 2;
            }
            if ((flag & FLAG_ENV3) == FLAG_ENV3) {
                envnum += 4;
            }

            int[] envvalues = new int[envnum];
            int i = 0;
            // Stops at the end of the packet; env slots with no bytes left keep the value 0.
            while (i < envnum && pData.length >= posData + 2) {
                envvalues[i] = CrMathUtils.getComplementValue(pData[posData + 1], pData[posData]);
                posData += 2;
                i++;
            }


            originData.setBodyValue(personTempValue);
            originData.setEnvValues(envvalues);

        } else {
            originData = null;
        }
        return originData;
    }
}
