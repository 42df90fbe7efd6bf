/*
 * Client screen for a RedstoneDelayMenu that shows one digit-only field for the delay and sends
 * edits to the server. m_7856_ fills the field from the block entity's current delay and attaches
 * onFieldChange. Each change parses the field and sends an UpdateSettingMessage only when the
 * value differs from the block entity's. m_7286_ draws the background at the same centred origin,
 * and m_88315_ draws the field after the inherited rendering.
 */
package io.github.garledor.redstoneextended.gui.screens;

import io.github.garledor.redstoneextended.gui.menus.RedstoneDelayMenu;
import io.github.garledor.redstoneextended.network.NetworkManager;
import io.github.garledor.redstoneextended.network.UpdateSettingMessage;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class RedstoneDelayScreen extends AbstractContainerScreen<RedstoneDelayMenu>
{
    public static final ResourceLocation BACKGROUND = new ResourceLocation("redstoneextended", "textures/gui/redstone_delay_gui.png");
    private EditBox delayField;

    public RedstoneDelayScreen(RedstoneDelayMenu menu, Inventory playerInventory, Component title)
    {
        super(menu, playerInventory, title);
        this.f_97726_ = 130;
        // Panel size used for centring. The field at y + 25 is 12 tall and ends at y + 37, inside
        // the 40-high panel. At 80 wide from x + 5 it ends at x + 85, inside the 130 width.
        this.f_97727_ = 40;
    }

    @Override
    protected void m_7856_()
    {
        super.m_7856_();
        // Centres the panel.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        this.delayField = this.createInputField(x + 5, y + 25, this.f_97732_.getBlockEntity().getDelay());
        // Attached only after createInputField has set the starting delay, so filling in that
        // value does not pass through onFieldChange.
        this.delayField.m_94151_(this::onFieldChange);
        this.m_142416_(this.delayField);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY)
    {
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        guiGraphics.m_280398_(BACKGROUND, x, y, 0, 0.0F, 0.0F, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY)
    {
        guiGraphics.m_280430_(this.f_96547_, this.f_96539_, 4, 4, 4210752);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks)
    {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        // Drawn after super so the field appears over what the inherited rendering draws.
        this.delayField.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    // Numeric-only text field, at most 10 characters
    private EditBox createInputField(int x, int y, int initialValue) 
    {
        EditBox field = new EditBox(this.f_96547_, x, y, 80, 12, this.f_96539_);
        field.m_94199_(10);
        field.m_94144_(String.valueOf(initialValue));
        // Only strings of digits pass, so a minus sign or spaces cannot be typed; the empty string
        // passes, which is why parseField handles it.
        field.m_94153_(text -> text.matches("\\d*"));
        return field;
    }

    private void onFieldChange(String text)
    {
        int currentDelay = this.f_97732_.getBlockEntity().getDelay();
        int newDelay = this.parseField(this.delayField.m_94155_(), currentDelay);

        // For example, with the delay at 4 and the field reading 8, this sends 8 with the block
        // position and the keys "delay" and "redstone_delay". An emptied field parses to 4 and
        // sends nothing.
        if(currentDelay != newDelay)
        {
            NetworkManager.NETWORK.sendToServer(new UpdateSettingMessage(newDelay, this.f_97732_.getBlockEntity().m_58899_(), "delay", "redstone_delay"));
        }
    }

    private int parseField(String text, int defaultValue) 
    {
        if(text.isEmpty())
        {
            return defaultValue;
        }
        // A 10-digit entry such as 9999999999 passes the filter and length limit but exceeds
        // Integer.MAX_VALUE. It throws here and falls back to defaultValue, so no message goes
        // out.
        try 
        {
            return Integer.parseInt(text);
        } 
        catch(NumberFormatException exception) 
        {
            return defaultValue;
        }
    }
}
