/*
 * Creates the eight stages once and links them into a ring through next, from spring day to sea
 * night and back. The phase-2 handover in Stage therefore keeps cycling. Play starts and restarts
 * at forest day.
 */
package com.solbelor.birdrush.stage;

import com.solbelor.birdrush.sprite.SpawnSlot;
import com.solbelor.glengine.graphics.render.Renderer;

import java.util.ArrayList;

public final class StageList {
    public Stage current;
    public Stage desertDay = StageFactory.create(4);
    public Stage desertNight = StageFactory.create(5);
    public Stage forestDay = StageFactory.create(2);
    public Stage forestNight = StageFactory.create(3);
    public ArrayList<SpawnSlot> items = null;
    public Stage seaDay = StageFactory.create(6);
    public Stage seaNight = StageFactory.create(7);
    public Stage springDay = StageFactory.create(0);
    public Stage springNight = StageFactory.create(1);

    public StageList() {
        this.springDay.next = this.springNight;
        this.springNight.next = this.forestDay;
        this.forestDay.next = this.forestNight;
        this.forestNight.next = this.desertDay;
        this.desertDay.next = this.desertNight;
        this.desertNight.next = this.seaDay;
        this.seaDay.next = this.seaNight;
        this.seaNight.next = this.springDay;
        this.current = this.forestDay;
        this.current.reset();
        this.items = new ArrayList<>();
    }

    public final void draw(Renderer batch, float dx, float dy) {
        this.current.draw(batch, dx, dy);
    }

    public final void reset() {
        this.current = this.forestDay;
        this.current.reset();
        // The first stage is in phase 0, which draws with alpha progress; setting 1 shows it fully
        // at once instead of fading it in.
        Stage.progress = 1.0f;
    }
}
