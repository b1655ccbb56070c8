/*
 * Spreads step numbers from one pipe to its neighbours, then, once every pipe has been counted,
 * copies the results into the drawn cells and starts the flow. Each run uses the tile's type and
 * degrees to choose which adjacent positions its openings face, finds the pipe at each one in
 * board.pipes, and if that pipe's tier is still -1 gives it tier + 1 and an entry direction before
 * passing it to BoardView.runSolver. All tasks share the board's pipes, cells, solveProgress,
 * totalSteps and solverExecutor, and the run that brings solveProgress to pipes.length does the
 * final copy, redraw and UI start-up.
 */
package app.game;

import android.graphics.Bitmap;

import com.obvivio.waterflower.MenuActivity;


/**
 * The "worker" algorithm for the water flow. Each pipe has its own task and settings that it uses to locate the neighbor pipes.
 * The goal of the computing is to determine the sequence of steps of the animation.
 */
public class FlowTask implements Runnable {

	/**
	 * Shared board whose pipes, cells, counters and executor are read and written by every run.
	 */
	public final BoardView board;
	/**
	 * The pipe this task expands; its tier must already be set, because each neighbour it reaches
	 * is given tile.tier + 1.
	 */
	public final Way tile;

	/**
	 * The chosen pipe is stored as given; run() reads its column, row, type, degrees and tier.
	 */
	public FlowTask(BoardView board, Way chosen) {
		this.board = board;
		tile = chosen;
	}

	/**
	 * Neighbours are found by position: above is row - 1, below row + 1, left column - 1, right
	 * column + 1. Every branch gives the pipe found above inDirection 1, below 0, left 3 and right
	 * 2, so a change to these codes has to be made in all branches alike.
	 */
	@Override
	public void run() {
		// This run() contains the main chunk of the solving logic.
		int col = tile.column, row = tile.row;
        // The branch is picked by tile type and then by degrees. A combination with no branch,
        // such as a straight pipe at 180 or 270 or a type outside 0 to 3, reaches no neighbour but
        // still counts toward solveProgress below. Only this tile's openings decide which
        // neighbours are tried; the neighbour's own type and angle are not looked at here.
        switch (tile.type) {
            case 2: // straight pipe
                // A straight pipe at 0 degrees opens up and down.
                if (tile.degrees == 0) {  // 0
                    for (int i = 0; i < board.pipes.length; i++) {
                        // Each search walks board.pipes in order and stops at the first pipe at
                        // the wanted position, whether or not it was changed, so each side touches
                        // at most one pipe. With no pipe at that position, as past the board's
                        // edge, the loop just ends.
                        if (board.pipes[i].column == col && board.pipes[i].row == row - 1) {
                            Way way = board.pipes[i];
                            // Tier -1 marks a pipe not yet reached. A pipe that already has a tier
                            // keeps it, which stops the spread from turning back into this tile or
                            // going round a loop of pipes.
                            if (way != null && way.tier == -1) {
                                // For example, a tile at tier 3 gives tier 4 to each unreached
                                // neighbour.
                                way.tier = tile.tier + 1;
                                way.inDirection = 1;
                                // Tier and inDirection are written before the hand-off so that
                                // whatever BoardView.runSolver does with the pipe can already read
                                // them.
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col && board.pipes[i].row == row + 1) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 0;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }

                } else if (tile.degrees == 90) { // 90
                    // At 90 degrees the same pipe opens sideways: left gets inDirection 3, right
                    // gets 2.
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col - 1 && board.pipes[i].row == row) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 3;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col + 1 && board.pipes[i].row == row) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 2;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }
                }
            break;
            // Corner pipes open two adjacent sides: 0 degrees up and left, 90 up and right, 180
            // down and right, 270 left and down. Each 90 degree step turns both openings one side
            // clockwise.
            case 1: // corner pipe
                if (tile.degrees == 0) {
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col && board.pipes[i].row == row - 1) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 1;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col - 1 && board.pipes[i].row == row) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 3;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }
                } else if (tile.degrees == 90) {
                    // For example, a corner at column 2, row 4, tier 3 and 90 degrees tries column
                    // 2 row 3 and then column 3 row 4; whichever still has tier -1 gets tier 4,
                    // with inDirection 1 and 2 respectively.
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col && board.pipes[i].row == row - 1) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 1;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col + 1 && board.pipes[i].row == row) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 2;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }

                } else if (tile.degrees == 180) {
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col && board.pipes[i].row == row + 1) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 0;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col + 1 && board.pipes[i].row == row) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 2;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }

                } else if (tile.degrees == 270) {
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col - 1 && board.pipes[i].row == row) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 3;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col && board.pipes[i].row == row + 1) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 0;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }
                }
            break;
            // Three-way pipes open every side but one: at 0 degrees all but down, at 90 all but
            // left, at 180 all but up and at 270 all but right.
            case 3: // three-way pipe
                if (tile.degrees == 0) {
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col && board.pipes[i].row == row - 1) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 1;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col - 1 && board.pipes[i].row == row) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 3;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col + 1 && board.pipes[i].row == row) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 2;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }

                } else if (tile.degrees == 90) {
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col && board.pipes[i].row == row - 1) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 1;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col && board.pipes[i].row == row + 1) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 0;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col + 1 && board.pipes[i].row == row) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 2;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }
                } else if (tile.degrees == 180) {
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col - 1 && board.pipes[i].row == row) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 3;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col && board.pipes[i].row == row + 1) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 0;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col + 1 && board.pipes[i].row == row) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 2;
                                BoardView.runSolver(board, way);

                            }
                            break;
                        }
                    }
                } else if (tile.degrees == 270) {
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col && board.pipes[i].row == row - 1) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 1;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col - 1 && board.pipes[i].row == row) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 3;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col && board.pipes[i].row == row + 1) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 0;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }
                }
            break;
            // A pipe with one opening reaches a single neighbour: up at 0 degrees, right at 90,
            // down at 180 and left at 270; the branches are written in another order, which does
            // not change the result.
            case 0: // pipe with a single opening
                if (tile.degrees == 0) {
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col && board.pipes[i].row == row - 1) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 1;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }

                } else if (tile.degrees == 180) {
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col && board.pipes[i].row == row + 1) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 0;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }
                } else if (tile.degrees == 90) {
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col + 1 && board.pipes[i].row == row) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 2;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }
                } else if (tile.degrees == 270) {
                    for (int i = 0; i < board.pipes.length; i++) {
                        if (board.pipes[i].column == col - 1 && board.pipes[i].row == row) {
                            Way way = board.pipes[i];
                            if (way != null && way.tier == -1) {
                                way.tier = tile.tier + 1;
                                way.inDirection = 3;
                                BoardView.runSolver(board, way);
                            }
                            break;
                        }
                    }
                }
                break;
        }

		// Every run adds one here after its searches, including runs that reached nothing, so the
		// count tracks finished runs rather than reached pipes.
		board.solveProgress++;
		// Only the run whose increment makes the count equal pipes.length does the final step; if
		// fewer runs than pipes take place, the cells are not filled from here.
		if (board.solveProgress == board.pipes.length) {
			// Once every pipe has been processed, copy the results to the drawn cells.
			for (int i = 0; i < board.pipes.length; i++) {
				// totalSteps ends as the highest tier among all pipes, or keeps its old value if
				// that was larger; with tiers 0 to 7 it ends at 7.
				board.totalSteps = Math.max(board.totalSteps, board.pipes[i].tier);
				// cells[i] and pipes[i] must describe the same tile, since results are copied by
				// index alone.
				board.cells[i].tier = board.pipes[i].tier;
				board.cells[i].direction = board.pipes[i].inDirection;
				board.cells[i].angle = board.pipes[i].degrees;
				// initialAngle is reset together with angle, so both start from the orientation
				// the solver used.
				board.cells[i].initialAngle = board.pipes[i].degrees;
				Bitmap bmp = null;
				// Kinds 0 and 4 share sourceBitmap, and kinds 1 to 3 take the last element of
				// their array. Any other kind leaves bmp null, and buildDrawable then keeps the
				// old drawable because it catches the exception.
				switch (board.cells[i].kind) {
				case 0:
					bmp = board.sourceBitmap;
					break;
				case 1:
					bmp = board.cornerFrames[board.cornerFrames.length - 1];
					break;
				case 2:
					bmp = board.straightFramesDown[board.straightFramesDown.length - 1];
					break;
				case 3:
					bmp = board.teeFramesA[board.teeFramesA.length - 1];
					break;
				case 4:
					bmp = board.sourceBitmap;
					break;
				}
				// The chosen frame is rotated by the pipe's degrees and placed at the cell's
				// bounds by buildDrawable.
				board.cells[i].buildDrawable(board.pipes[i].degrees, bmp);
			}
			// flowing is set only after every cell has its drawable; postInvalidate asks for a
			// redraw and, unlike invalidate, may be called from any thread.
			board.flowing = true;
			board.postInvalidate();
			// Without a listener the flow starts silently; with one, the board's context must be a
			// MenuActivity and the listener a ScreenBinding, or the casts throw.
			if (board.listener!=null) {
		        ((MenuActivity)board.context).runOnUiThread(new Runnable() {
		            // The button and media changes go through runOnUiThread because Android views
		            // may only be changed on the UI thread.
		            @Override
		            public void run() {
		            	ScreenBinding binding=(ScreenBinding)board.listener;
		            	// The home button is disabled while the water runs, and sound is enabled
		            	// and background music set up before mediaPlayer.start() is called.
		            	binding.screen.homeButton.setEnabled(false);
		            	GameFragment.setSoundEnabled(binding.screen, true);
		            	binding.screen.playBackgroundMusic();
		            	binding.screen.mediaPlayer.start();
		            }
		        });
			}
			// Release the solver threads.
			board.solverExecutor.shutdownNow();
			// shutdownNow above interrupts running tasks and discards queued ones, which is
			// reached only after every pipe has been counted; clearing the field drops the stopped
			// executor from the board.
			board.solverExecutor=null;
		}
	}
}
