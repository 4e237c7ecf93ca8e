/*
 * Process-wide singleton observable: observers added through addObserver are also kept in a
 * private list, and notifyALLL marks the state changed, then notifies all registered observers.
 */
package com.zalroro.PhoneInvert0325.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class BleobServer extends Observable{

	private BleobServer(){}
	
	public static BleobServer instance=new BleobServer();
	
	public static BleobServer getInstance(){
		return instance;
	}
	
	private List<Observer> observers=new ArrayList<Observer>();
	
	@Override
	public void addObserver(Observer observer) {
		super.addObserver(observer);
		this.observers.add(observer);
	} 
	
	public void notifyALLL(){
		setChanged();
		notifyObservers();
	}
	
}
