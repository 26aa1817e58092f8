/*
 * Builds the eight tutorial nodes by id, along with the step behaviour behind each one. Each step
 * is an anonymous StageStep held in a static field; it is created on the first createNode call and
 * then shared by all later nodes. Steps work through StageManager's static elapsedTicks and
 * finishedFlag fields and through the game singletons. StageManager calls onTick on each update,
 * polls isComplete, and calls onEnter at a state change on the node being left.
 */
package com.solbelor.birdrush.stage2;

import com.solbelor.birdrush.game.Bird;
import com.solbelor.birdrush.mode.ModeManager;
import com.solbelor.birdrush.scene.GameScene;
import com.solbelor.birdrush.scene.ScoreManager;
import com.solbelor.birdrush.sprite.CloudManager;
import com.solbelor.birdrush.sprite.ObstacleManager;
import com.solbelor.birdrush.util.GameTextures;
import com.solbelor.glengine.screen.Screen;
import junit.framework.Assert;

public final class NodeFactory
{
	public static StageStep walkStep;
	public static StageStep flyStep;
	public static StageStep jumpStep;
	public static StageStep slideStep;
	public static StageStep spinStep;
	public static StageStep climbStep;
	public static StageStep swimStep;
	public static StageStep tutorialStep;
	
	/**
	 * Returns a new node for ids 0 to 7, where ids 1 to 6 share ShapePanel and differ only in
	 * image, type and step. Any other id reaches Assert.fail, which throws an
	 * AssertionFailedError, so null is never returned.
	 */
	public static StageNode createNode(int id)
	{
		// All eight null checks run on every call, so the first call creates every step whichever
		// id it asks for.
		if (walkStep == null)
		{
			walkStep = new StageStep() {

				@Override
				public boolean isComplete() 
				{
					// Completes once the score reaches 100: a score of 99 keeps the walk node
					// waiting and 100 ends it.
					return ScoreManager.getInstance().getScore() >= 100;
				}

				@Override
				public void onEnter() 
				{	
					Bird.getInstance().resumeJump();
					// Zeroing elapsedTicks restarts the timer that the next node's onTick and
					// isComplete read, because currentNode advances right after onEnter.
					StageManager.elapsedTicks = 0;
					
				}

				@Override
				public void onTick() 
				{
				}				
			};
		}
		
		if (flyStep == null)
		{
			flyStep = new StageStep() {

				@Override
				public boolean isComplete() 
				{
					// Completes when isApproaching returns true for 200 times scaleX on either
					// spawner side.
					return GameScene.spawner.left.isApproaching(200 * Screen.scaleX) || GameScene.spawner.right.isApproaching(200 * Screen.scaleX);					
				}

				@Override
				public void onEnter()
				{
					Bird.getInstance().resumeJump();
					StageManager.elapsedTicks = 0;
				}

				@Override
				public void onTick()
				{
					// Runs once, because finishedFlagA blocks repeats until StageManager.reset
					// clears it. Since update increments elapsedTicks after onTick, after a
					// zeroing this first fires on the 77th update, when it reads 76.
					if (StageManager.finishedFlagA == false && StageManager.elapsedTicks > 75)
					{
						// Place the cloud at the right edge of the screen
						final float xOffset = Screen.width;
						
						CloudManager.setCloudCount(1);
						// If the left spawner's offsetX is still less than the screen width the
						// cloud goes to the right spawner, and otherwise to the left one. Both
						// cases spawn at x Screen.width and y 80 scaled.
						if (GameScene.spawner.left.offsetX < Screen.width)
							GameScene.spawner.right.spawnAt((int)(xOffset), (int)(80 * Screen.scaleY));
						else
							GameScene.spawner.left.spawnAt((int)(xOffset), (int)(80 * Screen.scaleY));
						StageManager.finishedFlagA = true;
					}
				}
			};
		}
		
		if (jumpStep == null)
		{
			jumpStep = new StageStep() {

				@Override
				public boolean isComplete() 
				{
					// Completes when canSpawn(0, 50 * scaleX) returns true. Slide, spin, climb and
					// swim repeat this check with obstacle ids 5, 2, 3 and 1.
					return ObstacleManager.getInstance().canSpawn(0, 50 * Screen.scaleX);
				}

				@Override
				public void onEnter()
				{
					Bird.getInstance().resumeJump();
					// Resets the balloon before catchBalloon. Slide, spin and climb pair their
					// item reset with startFreeze, startRush and startShield in the same order,
					// while swim calls startSpawn before its reset.
					ObstacleManager.getInstance().balloon.reset();
					ObstacleManager.getInstance().catchBalloon();
					StageManager.elapsedTicks = 0;
				}

				@Override
				public void onTick()
				{
					// A one-shot action like the fly step's, guarded by finishedFlagC. Slide and
					// climb also wait for 75 ticks, while spin and swim wait for 225.
					if (StageManager.finishedFlagC == false && StageManager.elapsedTicks > 75)
					{
						ObstacleManager.getInstance().resetObstacle(0);
						StageManager.finishedFlagC = true;
					}
				}
			};
		}
		
		if (slideStep == null)
		{	
			slideStep = new StageStep() {

				@Override
				public boolean isComplete() 
				{
					return ObstacleManager.getInstance().canSpawn(5, 50 * Screen.scaleX);
				}

				@Override
				public void onEnter()
				{
					Bird.getInstance().resumeJump();
					ObstacleManager.getInstance().freezeItem.reset();
					ObstacleManager.getInstance().startFreeze();
					StageManager.elapsedTicks = 0;
				}

				@Override
				public void onTick()
				{
					if (StageManager.finishedFlagD == false && StageManager.elapsedTicks > 75)
					{
						ObstacleManager.getInstance().resetObstacle(5);
						StageManager.finishedFlagD = true;
					}
				}
			};
		}
		
		if (spinStep == null)
		{	
			spinStep = new StageStep() {

				@Override
				public boolean isComplete() 
				{
					return ObstacleManager.getInstance().canSpawn(2, 50 * Screen.scaleX);
				}

				@Override
				public void onEnter()
				{
					Bird.getInstance().resumeJump();
					ObstacleManager.getInstance().rushItem.reset();
					ObstacleManager.getInstance().startRush();
					StageManager.elapsedTicks = 0;
				}

				@Override
				public void onTick()
				{
					if (StageManager.finishedFlagE == false && StageManager.elapsedTicks > 225)
					{
						ObstacleManager.getInstance().resetObstacle(2);
						StageManager.finishedFlagE = true;
					}
				}
			};
		}
		
		if (climbStep == null)
		{
			climbStep = new StageStep() {

				@Override
				public boolean isComplete() 
				{
					return ObstacleManager.getInstance().canSpawn(3, 50 * Screen.scaleX);
				}

				@Override
				public void onEnter()
				{
					Bird.getInstance().resumeJump();
					ObstacleManager.getInstance().shieldItem.reset();
					ObstacleManager.getInstance().startShield();
					StageManager.elapsedTicks = 0;
				}

				@Override
				public void onTick()
				{
					if (StageManager.finishedFlagF == false && StageManager.elapsedTicks > 75)
					{
						ObstacleManager.getInstance().resetObstacle(3);
						StageManager.finishedFlagF = true;
					}
				}
			};
		}
		
		if (swimStep == null)
		{
			swimStep = new StageStep() {

				@Override
				public boolean isComplete() 
				{
					return ObstacleManager.getInstance().canSpawn(1, 50 * Screen.scaleX);
				}

				@Override
				public void onEnter()
				{
					Bird.getInstance().resumeJump();
					
					ObstacleManager.getInstance().startSpawn();
					ObstacleManager.getInstance().spawnItem.reset();

					StageManager.elapsedTicks = 0;
				}

				@Override
				public void onTick()
				{
					if (StageManager.finishedFlagG == false && StageManager.elapsedTicks > 225)
					{
						ObstacleManager.getInstance().resetObstacle(1);
						StageManager.finishedFlagG = true;
					}
				}
			};
		}

		if (tutorialStep == null)
		{
			tutorialStep = new StageStep() {

				@Override
				public boolean isComplete() 
				{
					// Completes after more than 100 ticks since the last zeroing, which swim's
					// onEnter does when the tutorial node becomes current.
					return StageManager.elapsedTicks > 100;
				}

				@Override
				public void onEnter()
				{
					// Ends the tutorial. The tutorialFinished set here stops StageManager's draw, update
					// and touch handling.
					StageManager.getInstance().finishTutorial();
					ModeManager.getInstance().prepareMode();
				}

				@Override
				public void onTick() 
				{
				}
			};
		}
		
		StageNode ret = null;

		switch (id)
		{
		case 0:
			ret = new HudPanel(GameTextures.tutorialTextA, GameTextures.tutorialTextB, GameTextures.tutorialFooter, walkStep);
			break;
		
		case 1:
			ret = new ShapePanel(GameTextures.tutorialStepOne, 1, flyStep);
			break;
			
		case 2:
			ret = new ShapePanel(GameTextures.tutorialStepTwo, 2, jumpStep);
			break;
			
		case 3:
			ret = new ShapePanel(GameTextures.tutorialStepThree, 3, slideStep);
			break;
			
		case 4:
			ret = new ShapePanel(GameTextures.tutorialStepSix, 4, spinStep);
			break;
			
		case 5:
			ret = new ShapePanel(GameTextures.tutorialStepFour, 5, climbStep);
			break;
			
		case 6:
			ret = new ShapePanel(GameTextures.tutorialStepFive, 6, swimStep);
			break;
			
		case 7:
			ret = new IconPanel(tutorialStep);
			break;
			
		default:
			Assert.fail();
			break;
		}

		return ret;
	}
}
