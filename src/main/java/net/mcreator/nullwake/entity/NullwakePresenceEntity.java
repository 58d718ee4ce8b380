/*
 * A monster whose tick first runs the normal monster tick and then hands the entity to
 * NullwakePresenceBehaviorProcedure, so the behaviour sees this tick's updated state.
 * createAttributes supplies the defaults that NullwakeModEntities registers with the type.
 */
package net.mcreator.nullwake.entity;

import net.mcreator.nullwake.procedures.NullwakePresenceBehaviorProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class NullwakePresenceEntity extends Monster {
	public NullwakePresenceEntity(EntityType<? extends NullwakePresenceEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * All of its behaviour lives in NullwakePresenceBehaviorProcedure, run after the normal tick.
	 */
	@Override
	public void tick() {
		super.tick();
		NullwakePresenceBehaviorProcedure.execute(this);
	}

	/**
	 * Starts from the generic monster attribute set and overrides only max health (20) and
	 * movement speed (0.25).
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes()
				.add(Attributes.MAX_HEALTH, 20)
				.add(Attributes.MOVEMENT_SPEED, 0.25);
	}
}
