/*
 * Holds one Socket in a static field, replaced by setSocket.
 */
package com.zalroro.PhoneInvert0325.utils;

import java.net.Socket;

public class SocketUtil {
	
	public static Socket socket;

	public static void setSocket(Socket s){
		socket=s;
	}
	
}
