package com.melnovio.cherosdk.bluetooth;

/**
 * One pending characteristic read of ChBtReadTask. It carries no settings yet.
 */
public class CrReadValueConfig {
}
