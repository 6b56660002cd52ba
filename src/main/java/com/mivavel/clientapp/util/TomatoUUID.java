/*
 * Creates one random UUID string per instance when it is constructed, and getID returns that same
 * value for the object's lifetime.
 */
package com.mivavel.clientapp.util;

import java.util.UUID;

public class TomatoUUID {
	
    /**
     * Each instance gets its own type 4 UUID, in the 36-character hyphenated text form.
     */
    String  mDeviceID = UUID.randomUUID().toString();  
	
	public String ch1  = "z";
	public String ch2  = "l";
	public String ch3  = ",";
	public String ch4  = "d";
	public String ch5  = "x";
	public String ch6  = "=";
	public String ch7  = "c";
	public String ch8  = "v";
	public String ch9  = ".";
	public String ch10 = "a";
	public String ch11 = "s";
	public String ch12 = "e";
	public String ch13 = "-";
	public String ch14 = "u";
	public String ch15 = "f";

	public String getID()
	{
		return mDeviceID;
	}

}
