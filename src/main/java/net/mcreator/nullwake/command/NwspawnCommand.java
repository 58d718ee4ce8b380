/*
 * Adds the game-master-only /nwspawn command, which creates one Nullwake presence entity 15 blocks
 * ahead of the calling player and returns 1 on success or 0 otherwise.
 */
package net.mcreator.nullwake.command;

import com.mojang.brigadier.CommandDispatcher;

import net.mcreator.nullwake.entity.NullwakePresenceEntity;
import net.mcreator.nullwake.init.NullwakeModEntities;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.Level;

public class NwspawnCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext commandBuildContext, Commands.CommandSelection environment) {
            dispatcher.register(Commands.literal("nwspawn")
		.requires(source -> source.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER))
            .executes(context -> {
                // Commands run from the console or a command block have no player entity, so they
                // fall through to the zero result.
                Entity sourceEntity = context.getSource().getEntity();
                if(sourceEntity instanceof ServerPlayer player){
                    Level playerLevel = player.level();
                    if (playerLevel instanceof ServerLevel level){
                        // The spot is 15 blocks along the player's horizontal facing at the
                        // player's own block height; for a player at 0, 64, 0 facing north it is
                        // 0, 64, -15.
                        BlockPos pos = player.blockPosition().relative(player.getDirection(), 15);
                        NullwakePresenceEntity entity = NullwakeModEntities.NULLWAKE_PRESENCE.create(level, null, pos,
                        EntitySpawnReason.COMMAND, true, false);
                        // The entity type's create call can yield null, so the entity is added to
                        // the level only when one was built.
                        if (entity != null) {
                            level.addFreshEntity(entity);
                            return 1;
                        }
                    }
                }
                // Nothing spawns when the source is not a player or no entity was created, and the
                // result says so.
                return 0;
            }));
            
    }
}
