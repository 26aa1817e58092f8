/*
 * Runs the tutorial as a singly linked chain of StageNodes and moves along it. Each update ticks
 * the current node and counts elapsedTicks. Once the node's step completes, update marks the node
 * active and switches the StateMachine to its normal state, and touch events then drive the
 * machine's current state. When the machine calls the listener, onStateChange runs the step's
 * onEnter, clears active and moves to next. Static flags and elapsedTicks are shared with the
 * steps built in NodeFactory.
 */
package com.solbelor.birdrush.stage2;

import android.content.Context;
import com.solbelor.birdrush.e.GameConfig;
import com.solbelor.birdrush.scene.ScoreManager;
import com.solbelor.birdrush.state2.StateListener;
import com.solbelor.birdrush.state2.StateMachine;
import com.solbelor.glengine.graphics.render.Renderer;
import com.solbelor.glengine.input.TouchEvent;
import com.solbelor.util.prefs.PrefsUtil;

public class StageManager
{
	public Context context;
	private static StageManager instance;
	public StageNode walkNode;
	public StageNode flyNode;
	public StageNode jumpNode;
	public StageNode slideNode;
	public StageNode spinNode;
	public StageNode climbNode;
	public StageNode swimNode;
	public StageNode tutorialNode;

	public StageNode currentNode;
	public long lastTime;
	
	public StateMachine stateMachine;
	
	/**
	 * One-shot flags for the steps' onTick actions; reset clears them so that a replay repeats
	 * those actions.
	 */
	public static boolean finishedFlagA;
	public static boolean finishedFlagB;
	public static boolean finishedFlagC;
	
	public static boolean finishedFlagD;
	public static boolean finishedFlagE;
	public static boolean finishedFlagF;
	public static boolean finishedFlagG;
	
	/**
	 * Ticks since a step's onEnter last zeroed this value; only update increments it.
	 */
	public static long elapsedTicks;

	public StageManager()
	{
		walkNode = NodeFactory.createNode(0);
		flyNode = NodeFactory.createNode(1);
		jumpNode = NodeFactory.createNode(2);
		slideNode = NodeFactory.createNode(3);
		spinNode = NodeFactory.createNode(4);
		climbNode = NodeFactory.createNode(5);
		swimNode = NodeFactory.createNode(6);
		tutorialNode = NodeFactory.createNode(7);
		
		walkNode.next = flyNode;
		flyNode.next = jumpNode;
		// The chain order differs from the factory ids: climb (id 5) comes before slide (id 3).
		jumpNode.next = climbNode;
		climbNode.next = slideNode;
		slideNode.next = spinNode;
		spinNode.next = swimNode;
		// tutorialNode has no next. Its onEnter sets tutorialFinished, so draw, update and onTouch stop
		// before the null currentNode is used.
		swimNode.next = tutorialNode;

		currentNode = walkNode;
		
		stateMachine = new StateMachine();
		
		StateListener listener = new StateListener() {

			@Override
			public void onStateChange() 
			{
				StageNode node = currentNode;
				
				GameConfig.currentScreen = 2;
				
				// This onEnter belongs to the node being left, so its zeroing of elapsedTicks
				// times the node that becomes current below.
				node.step.onEnter();
				node.active = false;
				
				currentNode = currentNode.next;
			}			
		};
		
		stateMachine.setListener(listener);
		stateMachine.attach();
	}

	public static StageManager getInstance()
	{
		if (instance == null)
		{
			synchronized (StageManager.class)
			{
				instance = new StageManager();
			}
		}
		
		return instance;
	}
	
	public final void setContext(Context context)
	{
		this.context = context;
	}

	public final void draw(Renderer batch)
	{
		// Nothing is drawn while tutorialFinished is set or gameMode is nonzero. update and onTouch
		// use the same gate.
		if (!GameConfig.tutorialFinished && GameConfig.gameMode == 0)
			currentNode.draw(batch);
	}

	public final void update()
	{
		if (!GameConfig.tutorialFinished && GameConfig.gameMode == 0)
		{
			StageNode node = currentNode;
			
			node.update();
			
			// Checked after onTick and repeated on each update while the step stays complete, so
			// currentScreen, the state and active are set again every tick until the state
			// changes.
			if (node.isComplete() == true)
			{
				GameConfig.currentScreen = 9;
				
				getInstance().stateMachine.current = getInstance().stateMachine.normal;
				
				node.active = true;
			}
			
			elapsedTicks++;
			lastTime = System.currentTimeMillis();
		}
	}
	
	public final void onTouch(TouchEvent event)
	{
		if (!GameConfig.tutorialFinished && GameConfig.gameMode == 0)
		{
			StateMachine machine = this.stateMachine;
			
			try
			{
				switch (event.getAction())
				{
				// Action 0 interrupts the current state and action 1 updates it; other actions are
				// ignored.
				case 0:
					machine.current.interrupt();
					break;
					
				case 1:
					machine.current.update();
					break;
					
				default:
					break;
				}
			}
			catch (Exception e)
			{
				// Fall back to the normal state when the current one fails
				machine.current = machine.normal;
			}
		}
	}

	public final void finishTutorial()
	{
		GameConfig.tutorialFinished = true;

		ScoreManager.getInstance().reset();
		
		// context must already have been given through setContext, because it is passed to the
		// preferences write.
		PrefsUtil.putBoolean(context, "isTutorialFinished", true);
	}
	
	public final void reset()
	{
		finishedFlagB = false;
		finishedFlagA = false;
		finishedFlagF = false;
		
		finishedFlagC = false;
		finishedFlagD = false;
		finishedFlagE = false;
		finishedFlagG = false;
		
		walkNode.active = false;
		flyNode.active = false;
		jumpNode.active = false;
		slideNode.active = false;
		spinNode.active = false;
		climbNode.active = false;
		swimNode.active = false;
		
		tutorialNode.active = false;
		currentNode = walkNode;
	}
}
